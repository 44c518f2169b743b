/*
 * Runs a background eligibility check through the loyalty repository and stores the emitted result
 * in the service data manager, logging each stage with a timestamp. The work chains the check,
 * then the status update, then a success result. Errors are only logged on the way past, so the
 * returned Single still fails. The nested factory builds the worker from injected dependencies.
 */
package com.meldalio.oneapp.seamlessconnectivity.workmanager

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import app.core.Logger
import app.core.LoyaltyRepository
import app.core.ServiceDataManager
import app.core.ChildWorkerFactory as WorkerCreator
import io.reactivex.Single
import javax.inject.Inject
import org.joda.time.LocalDateTime

class SCEligibilityCheckWorker(
    context: Context,
    workerParams: WorkerParameters,
    internal val serviceDataManager: ServiceDataManager,
    private val repositoryInstance: LoyaltyRepository
) : RxWorker(context, workerParams){

    internal val TAG = "SCEligibilityCheckWorker"

    override fun createWork(): Single<Result> {
        Logger.info("Seamless Connectivity  : $TAG checking ${LocalDateTime.now()}")

        Logger.info("Seamless Connectivity  : $TAG started ${LocalDateTime.now()}")

        // The first map's value is whatever its last Logger call returns, so it is discarded; the
        // second map turns any completed update into Result.success().
        return repositoryInstance.checkEligibility()
            .map {
                Logger.info("Seamless Connectivity  : $TAG updateSeamlessConnectivityStatus started ${LocalDateTime.now()}")
                serviceDataManager.updateSeamlessConnectivityStatus(it)
                Logger.info("Seamless Connectivity  : $TAG updateSeamlessConnectivityStatus completed ${LocalDateTime.now()}")
            }
            .map {
                Logger.info("Seamless Connectivity  : $TAG success ${LocalDateTime.now()}")
                Result.success()
            }.doOnError {
                // doOnError only logs and does not replace the error with a Result.
                Logger.info("Seamless Connectivity  : $TAG error ${LocalDateTime.now()}")
                Logger.error("Seamless Connectivity  : "+it.toString())
            }
    }

    /**
     * Creates the worker with its injected dependencies
     */
    class WorkerFactory @Inject constructor(
        private val serviceDataManager: ServiceDataManager,
        private val loyaltyRepository: LoyaltyRepository) : WorkerCreator {
        /**
         * Each call returns a new worker that shares the factory's injected repository and data
         * manager.
         */
        override fun createWorker(context: Context, workerParameters: WorkerParameters): ListenableWorker =
            SCEligibilityCheckWorker(
                context,
                workerParameters,
                serviceDataManager,
                loyaltyRepository
            )

    }
}
