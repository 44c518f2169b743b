/*
 * Click handler for an offer card's call to action: it forwards the card view and the banner
 * captured at construction to OfferCardView.onCtaClicked and ignores which view was clicked.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.banner.components.offercard.OfferCardView;
import com.meldalio.oneapp.bannerinterface.Banner;

public final class OfferCardClickListener implements View.OnClickListener {

    private final OfferCardView offerCardView;
    private final Banner banner;

    public OfferCardClickListener(OfferCardView iOfferCardView, Banner iBanner) {
        offerCardView = iOfferCardView;
        banner = iBanner;
    }

    @Override
    public final void onClick(View v) {
        OfferCardView.onCtaClicked(offerCardView, banner);
    }
}
