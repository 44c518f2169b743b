/*
 * Holds one card view and passes that stored view, not the clicked view v, to the static method on
 * each click.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.homegateway.components.overview.listitems.HgwCardListItemView;

/** A click on the router card, handed to HgwCardListItemView.cancelPause. */
public final class BackListener implements View.OnClickListener {
    private final HgwCardListItemView view;

    public BackListener(HgwCardListItemView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        HgwCardListItemView.cancelPause(view);
    }
}
