/*
 * Fills the offer summary input screen with one sentence about the price of the view's offer for
 * its product. onCreate picks a string resource from three checks: whether the offer has a price,
 * whether the charge recurs and whether the price is free, with a TV variant for each. A priced
 * result is set as a formatted placeholder together with the product name and the label resolved
 * for that name. The summary hint is set afterwards, and the next button opens the product page.
 */
package app.core;

import com.meldalio.oneapp.core.data.entity.Price;
import com.meldalio.oneapp.service.data.entities.service.Offer;
import com.meldalio.oneapp.service.data.entities.service.Product;

public final class OfferPricePresenter extends AbstractInputPresenter<OfferSummaryContracts.SummaryView, OfferSummaryContracts.SummaryRouter, BaseInteractor<?>> implements OfferSummaryContract {
    protected final PhoneNumberTool formatter;
    protected final LanguageService resources;
    protected final ProfileService logoResolver;

    public OfferPricePresenter(OfferSummaryContracts.SummaryView view, OfferSummaryContracts.SummaryRouter router, LanguageService langService, PhoneNumberTool formatter, ProfileService logoResolver) {
        super(view, router);
        this.resources = langService;
        this.formatter = formatter;
        this.logoResolver = logoResolver;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // The view must already hold a product and an offer, since both are dereferenced without
        // checks.
        Product product = this.mView.getProduct();
        Offer offer = this.mView.getOffer();
        // Priced offers take one of eight strings: recurring or one-off, free or paid, TV or not.
        // For example, a paid recurring offer on a non-TV product uses PRODUCT_RECURRING with
        // offer name, product name, formatted price and period name.
        if (offer.hasPrice()) {
            Price price = offer.getPrice();
            if (offer.hasRecurringChargePeriod()) {
                if (price.isFree()) {
                    if (product.isTv()) {
                        this.mView.setFormattedPlaceholder(this.resources.getString(ServiceScreenResourceIds.StringIds.TV_PRODUCT_FREE_RECURRING, offer.getName(), product.getName()), product.getName(), this.logoResolver.resolveLabel(product.getName()));
                    } else {
                        this.mView.setFormattedPlaceholder(this.resources.getString(ServiceScreenResourceIds.StringIds.PRODUCT_FREE_RECURRING, offer.getName(), product.getName()), product.getName(), this.logoResolver.resolveLabel(product.getName()));
                    }
                } else if (product.isTv()) {
                    // The period text is the string resource of the offer's recurring charge
                    // period, lowercased with the default locale.
                    this.mView.setFormattedPlaceholder(this.resources.getString(ServiceScreenResourceIds.StringIds.TV_PRODUCT_RECURRING, offer.getName(), product.getName(), price.format(), this.resources.getString(offer.getRecurringChargePeriod(null).getStringResId(), new Object[0]).toString().toLowerCase()), product.getName(), this.logoResolver.resolveLabel(product.getName()));
                } else {
                    this.mView.setFormattedPlaceholder(this.resources.getString(ServiceScreenResourceIds.StringIds.PRODUCT_RECURRING, offer.getName(), product.getName(), price.format(), this.resources.getString(offer.getRecurringChargePeriod(null).getStringResId(), new Object[0]).toString().toLowerCase()), product.getName(), this.logoResolver.resolveLabel(product.getName()));
                }
            } else if (price.isFree()) {
                if (product.isTv()) {
                    this.mView.setFormattedPlaceholder(this.resources.getString(ServiceScreenResourceIds.StringIds.TV_PRODUCT_FREE, offer.getName(), product.getName()), product.getName(), this.logoResolver.resolveLabel(product.getName()));
                } else {
                    this.mView.setFormattedPlaceholder(this.resources.getString(ServiceScreenResourceIds.StringIds.PRODUCT_FREE, offer.getName(), product.getName()), product.getName(), this.logoResolver.resolveLabel(product.getName()));
                }
            } else if (product.isTv()) {
                this.mView.setFormattedPlaceholder(this.resources.getString(ServiceScreenResourceIds.StringIds.TV_PRODUCT_PRICE, offer.getName(), product.getName(), price.format()), product.getName(), this.logoResolver.resolveLabel(product.getName()));
            } else {
                this.mView.setFormattedPlaceholder(this.resources.getString(ServiceScreenResourceIds.StringIds.PRODUCT_PRICE, offer.getName(), product.getName(), price.format()), product.getName(), this.logoResolver.resolveLabel(product.getName()));
            }
        } else {
            // With no price, the free-product text for TV or other products is passed to setError
            // instead of the placeholder.
            int stringId;
            OfferSummaryContracts.SummaryView view = this.mView;
            LanguageService languageService = this.resources;
            if (product.isTv()) {
                stringId = ServiceScreenResourceIds.StringIds.TV_PRODUCT_FREE;
            } else {
                stringId = ServiceScreenResourceIds.StringIds.PRODUCT_FREE;
            }
            view.setError(languageService.getString(stringId, offer.getName(), product.getName()));
        }
        // The hint is set on every path, after the price text.
        this.mView.setHint(this.resources.getString(ServiceScreenResourceIds.StringIds.SUMMARY_HINT, new Object[0]));
    }

    @Override
    public final void onNextClicked() {
        // Next always leads to the product page through the router.
        this.mRouter.openProductPage();
    }
}
