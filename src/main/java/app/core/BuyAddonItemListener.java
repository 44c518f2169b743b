/*
 * Bridges AddonItemView.Listener to a BuyAddonActivity. Each selected addon string is handed,
 * together with the captured activity, to the activity's static selectAddon method.
 */
package app.core;

import com.meldalio.oneapp.payment.components.buyaddon.BuyAddonActivity;
import com.meldalio.oneapp.payment.components.buyaddon.orderitem.AddonItemView;

public final class BuyAddonItemListener implements AddonItemView.Listener {
    private final BuyAddonActivity activity;

    public BuyAddonItemListener(BuyAddonActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAddonSelected(String addon) {
        BuyAddonActivity.selectAddon(this.activity, addon);
    }
}
