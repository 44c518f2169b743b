/*
 * Sets an AirPlaneModeReceiver's steering field to the given SteeringManager by direct assignment,
 * replacing any earlier value.
 */
package app.core;

import com.meldalio.oneapp.inflight.components.AirPlaneModeReceiver;

public final class AirPlaneModeReceiverInjector  implements FieldInjector<AirPlaneModeReceiver> {

   public static void injectInFlightSteering(final AirPlaneModeReceiver receiver, final SteeringManager steeringManager) {
      receiver.mInFlightSteering = steeringManager;
   }
}
