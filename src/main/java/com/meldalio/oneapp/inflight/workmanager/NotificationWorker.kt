package com.meldalio.oneapp.inflight.workmanager

import android.content.Context
import android.provider.Settings
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.core.InFlightInjectionTarget
import app.core.InFlightInjector
import app.core.Logger
import app.core.ServiceLocator
import app.core.SteeringManager

/**
 * The in-flight steering's periodic check ("AIRPLANE_MODE_DETECTION"): reads airplane mode and
 * hands it to the steering, so that the in-flight service runs in the air even when the app's
 * process missed the airplane mode broadcast.
 */
class NotificationWorker(context: Context, params: WorkerParameters) : Worker(context, params), InFlightInjectionTarget {

    private lateinit var steering: SteeringManager

    override fun setInFlightSteering(steering: SteeringManager) {
        this.steering = steering
    }

    override fun doWork(): Result {
        (ServiceLocator.getComponent() as InFlightInjector).inject(this as InFlightInjectionTarget)
        val airplaneMode = Settings.Global.getInt(applicationContext.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0
        Logger.info("#### airplane mode detection: $airplaneMode")
        steering.onAirplaneModeChanged(airplaneMode)
        return Result.success()
    }
}
