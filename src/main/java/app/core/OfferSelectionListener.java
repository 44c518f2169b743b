/*
 * Passes the anchor of a clicked info card link to MagentaOffersWidget.openUrl, not openLink, with
 * the widget given at construction; the clicked view and title are ignored.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.banner.components.magentaofferswidget.MagentaOffersWidget;

/**
 * EventListener for Offers InfoCard's links.
 */
public final class OfferSelectionListener implements InfoCardListener {

    private final MagentaOffersWidget widget;

    public OfferSelectionListener (MagentaOffersWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void onLinkClick (View view, String anchor, String title) {
        MagentaOffersWidget.openUrl(widget, anchor);
    }
}
