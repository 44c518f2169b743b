/*
 * Sets an InFlightOnBoardingActivity's builder field to the given InFlightBuilder by direct
 * assignment, replacing any earlier value.
 */
package app.core;

import com.meldalio.oneapp.inflight.components.onboarding.InFlightOnBoardingActivity;

public final class InFlightOnBoardingActivityInjector  implements FieldInjector<InFlightOnBoardingActivity> {

   public static void injectBuilder(final InFlightOnBoardingActivity activity, final InFlightBuilder builder) {
      activity.mBuilder = builder;
   }
}
