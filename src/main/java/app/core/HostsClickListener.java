/*
 * Hands a click on the router card to the static HgwCardListItemView.onConnectedHostsClicked with
 * the card view given at construction; the clicked view itself is not passed on.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.homegateway.components.overview.listitems.HgwCardListItemView;

/** A click on the router card, handed to HgwCardListItemView.onConnectedHostsClicked. */
public final class HostsClickListener implements View.OnClickListener {
    private final HgwCardListItemView view;

    public HostsClickListener(HgwCardListItemView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        HgwCardListItemView.onConnectedHostsClicked(view);
    }
}
