/*
 * Contract for building one kind of WorkManager worker from context and parameters.
 */
package app.core

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

interface ChildWorkerFactory {
    fun createWorker(appContext: Context, workerParameters: WorkerParameters): ListenableWorker
}
