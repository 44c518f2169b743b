/*
 * Adapts HtmlFormatter's link callback to the card. Of the anchor view, href and html it receives,
 * only href is passed on to AdditionalInfoCardView.onLinkClicked.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.payment.components.additionalinfocard.AdditionalInfoCardView;

public final class InfoCardLinkListener implements HtmlFormatter.InfoCardListener {

    private final AdditionalInfoCardView card;

    public InfoCardLinkListener(AdditionalInfoCardView card) {
        this.card = card;
    }

    @Override
    public final void onLinkClicked(View anchor, String href, String html) {
        AdditionalInfoCardView.onLinkClicked(card, href);
    }
}
