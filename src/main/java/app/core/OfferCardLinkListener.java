/*
 * Link callback for formatted offer card text: only the link is forwarded, with the captured card,
 * to OfferCardView.onLinkClicked; the clicked view and the link text are dropped.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.banner.components.offercard.OfferCardView;

public final class OfferCardLinkListener implements HtmlFormatter.InfoCardListener {

    private final OfferCardView offerCardView;

    public OfferCardLinkListener(OfferCardView iOfferCardView) {
        offerCardView = iOfferCardView;
    }

    @Override
    public final void onLinkClick(View view, String link, String text) {
        OfferCardView.onLinkClicked(offerCardView, link);
    }
}
