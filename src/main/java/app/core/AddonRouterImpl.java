/*
 * Router for add-on activation whose behaviour all comes from BaseAddonRouter; it passes the
 * context and builders through and adds the AddonRouterContract type.
 */
package app.core;

import android.content.Context;

public final class AddonRouterImpl extends BaseAddonRouter implements ActivateAddonContracts.AddonRouterContract {
    public AddonRouterImpl(Context context, ServiceBuilder serviceBuilder, HomeBuilder homeBuilder, IPaymentBuilder intentFactory2) {
        super(context, serviceBuilder, homeBuilder, intentFactory2);
    }
}
