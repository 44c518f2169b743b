/*
 * Handles every broadcast it is sent, whatever its action: it fills its steering field through the
 * in-flight injector, then tells that steering to stop the service.
 */
package com.meldalio.oneapp.inflight.components

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.core.InFlightInjector
import app.core.ServiceLocator
import app.core.SteeringManager

/** The in-flight notification's stop: ends the in-flight service. */
class NotificationReceiver : BroadcastReceiver() {

    @JvmField
    var mInFlightSteering: SteeringManager? = null

    override fun onReceive(context: Context, intent: Intent) {
        (ServiceLocator.getComponent() as InFlightInjector).inject(this)
        mInFlightSteering!!.stopService()
    }
}
