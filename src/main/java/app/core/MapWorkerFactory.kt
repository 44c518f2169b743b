/*
 * WorkManager factory that picks a ChildWorkerFactory from an injected map keyed by worker class
 * and delegates creation to it.
 */
package app.core

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import javax.inject.Inject
import javax.inject.Provider

class MapWorkerFactory @Inject constructor(
    private val workerFactories: Map<Class<out ListenableWorker>,
            @JvmSuppressWildcards Provider<ChildWorkerFactory>>
) : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        // The first entry whose key is the named class or a subclass of it wins.
        val factoryProvider = workerFactories.entries.firstOrNull { entry ->
            Class.forName(workerClassName).isAssignableFrom(entry.key)
        }?.value
        // No matching entry gives null, which lets WorkManager fall back to its default factory.
        return factoryProvider?.run { get().createWorker(appContext, workerParameters) }
    }
}
