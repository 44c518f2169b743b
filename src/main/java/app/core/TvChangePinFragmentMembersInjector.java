/*
 * Static setter that assigns a ServiceBuilder to a TvChangePinFragment's mBuilder field,
 * overwriting any earlier reference.
 */
package app.core;

import com.meldalio.oneapp.service.components.tvchangepin.TvChangePinFragment;

public final class TvChangePinFragmentMembersInjector implements MembersInjector<TvChangePinFragment> {
    public static void injectMBuilder(TvChangePinFragment tvChangePinFragment, ServiceBuilder serviceBuilder) {
        tvChangePinFragment.mBuilder = serviceBuilder;
    }
}
