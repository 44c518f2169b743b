/*
 * Sets an InFlightLandingActivity's builder field to the given InFlightBuilder by direct
 * assignment.
 */
package app.core;

import com.meldalio.oneapp.inflight.components.landing.InFlightLandingActivity;

public final class InFlightLandingActivityInjector implements FieldInjector<InFlightLandingActivity> {
    public static void injectBuilder(InFlightLandingActivity activity, InFlightBuilder builder) {
        activity.mBuilder = builder;
    }
}
