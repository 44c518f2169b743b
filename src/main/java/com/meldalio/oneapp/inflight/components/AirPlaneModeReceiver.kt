package com.meldalio.oneapp.inflight.components

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.core.InFlightInjector
import app.core.ServiceLocator
import app.core.SteeringManager

/**
 * The manifest's airplane mode receiver (before Android O; the steering enables it while it
 * runs): airplane mode on starts the in-flight service, off stops it.
 */
class AirPlaneModeReceiver : BroadcastReceiver() {

    @JvmField
    var mInFlightSteering: SteeringManager? = null

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != Intent.ACTION_AIRPLANE_MODE_CHANGED) {
            return
        }
        (ServiceLocator.getComponent() as InFlightInjector).inject(this)
        mInFlightSteering!!.onAirplaneModeChanged(intent.getBooleanExtra("state", false))
    }
}
