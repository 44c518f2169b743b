/*
 * Each click, from any view this is set on, calls toggleFooter on the widget given at
 * construction; the clicked view itself is ignored.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.banner.components.magentaofferswidget.MagentaOffersWidget;

/**
 * Click listener that forwards clicks to the offers widget.
 */
public final class OfferWidgetClickListener implements View.OnClickListener {

    private final MagentaOffersWidget widget;

    public OfferWidgetClickListener (MagentaOffersWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onClick (View view) {
        widget.toggleFooter();
    }
}
