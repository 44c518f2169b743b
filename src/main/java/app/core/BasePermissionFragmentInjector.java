/*
 * Sets a BasePermissionFragment's builder field to the given InFlightBuilder by direct assignment,
 * replacing any earlier value.
 */
package app.core;

import com.meldalio.oneapp.inflight.components.onboarding.elements.BasePermissionFragment;

public final class BasePermissionFragmentInjector implements FieldInjector<BasePermissionFragment> {

   public static void injectInFlightBuilder(final BasePermissionFragment fragment, final InFlightBuilder inFlightBuilder) {
      fragment.mInFlightBuilder = inFlightBuilder;
   }
}
