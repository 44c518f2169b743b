/*
 * Sets a NotificationReceiver's steering field to the given SteeringManager by direct assignment.
 */
package app.core;

import com.meldalio.oneapp.inflight.components.NotificationReceiver;

public final class NotificationReceiverInjector implements FieldInjector<NotificationReceiver> {
    public static void injectInFlightSteering(NotificationReceiver instance, SteeringManager inFlightSteering) {
        instance.mInFlightSteering = inFlightSteering;
    }
}
