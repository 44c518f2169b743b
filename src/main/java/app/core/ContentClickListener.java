/*
 * Forwards a click on the router card's content to the static
 * HgwCardListItemView.onContentClicked, passing the card view captured at construction rather than
 * the clicked view.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.homegateway.components.overview.listitems.HgwCardListItemView;

/** A click on the router card, handed to HgwCardListItemView.onContentClicked. */
public final class ContentClickListener implements View.OnClickListener {
    private final HgwCardListItemView view;

    public ContentClickListener(HgwCardListItemView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        HgwCardListItemView.onContentClicked(view);
    }
}
