/*
 * Each checked change calls HgwCardListItemView's static onInternetToggled with the new value and
 * the card view kept from construction; the CompoundButton argument is not used.
 */
package app.core;

import android.widget.CompoundButton;

import com.meldalio.oneapp.homegateway.components.overview.listitems.HgwCardListItemView;

/** The router card's internet switch, handed to HgwCardListItemView.onInternetToggled. */
public final class InternetToggleListener implements CompoundButton.OnCheckedChangeListener {
    private final HgwCardListItemView view;

    public InternetToggleListener(HgwCardListItemView view) {
        this.view = view;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        HgwCardListItemView.onInternetToggled(view, checked);
    }
}
