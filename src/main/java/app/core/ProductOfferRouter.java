/*
 * Summary router that starts activities from its context using intents built by the home
 * navigator, one for the product page and one for the offer page. Each call only starts the
 * activity; nothing is finished or kept here.
 */
package app.core;

import android.content.Context;

public final class ProductOfferRouter extends BaseRouter implements OfferSummaryContracts.SummaryRouter {
    protected final HomeBuilder navigator;

    public ProductOfferRouter(Context context, HomeBuilder homeNavigator) {
        super(context);
        this.navigator = homeNavigator;
    }

    @Override
    public final void openProductPage() {
        this.mContext.startActivity(this.navigator.createProductPageIntent(this.mContext));
    }

    @Override
    public final void openOfferPage() {
        this.mContext.startActivity(this.navigator.createOfferPageIntent(this.mContext));
    }
}
