/*
 * Builds the text of the offer summary screen from the view's product, offer, plan and loyalty
 * quantity. A non-empty title from the view becomes the main text. A non-empty subtitle is shown
 * through setError and replaces the price sentence. Otherwise a string resource is chosen by price
 * presence, recurrence, free or paid and TV product, then set as a formatted placeholder with the
 * formatted product name and its resolved label. Loyalty offers also get a unit label placeholder
 * and a summary subtitle.
 */
package app.core;

import com.meldalio.oneapp.core.data.entity.Price;
import com.meldalio.oneapp.loyaltyinterface.data.Quantity;
import com.meldalio.oneapp.service.data.entities.service.Offer;
import com.meldalio.oneapp.service.data.entities.service.Product;

import java.util.AbstractMap;
import java.util.HashMap;

public final class OfferSummaryPresenter extends AbstractInputPresenter<OfferSummaryContracts.SummaryView, OfferSummaryContracts.SummaryRouter, BaseInteractor<?>> implements OfferSummaryContract {
    protected final PhoneNumberTool formatter;
    protected final LanguageService resources;
    protected final ProfileService logoResolver;

    public OfferSummaryPresenter(OfferSummaryContracts.SummaryView view, OfferSummaryContracts.SummaryRouter router, LanguageService langService, PhoneNumberTool formatter, ProfileService logoResolver) {
        super(view, router);
        this.resources = langService;
        this.formatter = formatter;
        this.logoResolver = logoResolver;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        Product product = this.mView.getProduct();
        // The product name goes through the phone number formatter with both extra arguments null.
        // This formatted text is used in every sentence and for the label lookup.
        String format = this.formatter.format(product.getName(), null, null);
        Offer offer = this.mView.getOffer();
        if (!(this.mView.getTitle() == null || this.mView.getTitle().isEmpty())) {
            this.mView.setText(this.mView.getTitle());
        }
        if (!(this.mView.getSubtitle() == null || this.mView.getSubtitle().isEmpty())) {
            this.mView.setError(this.mView.getSubtitle());
        } else if (offer.hasPrice() || (this.mView.getPlan() != null && this.mView.getPlan().hasPrice())) {
            Price price;
            // When a plan with a price is selected, its price is used; otherwise the offer's price is used.
            if (this.mView.getPlan() != null && this.mView.getPlan().hasPrice()) {
                price = this.mView.getPlan().getPrice();
            } else {
                price = offer.getPrice();
            }
            // For example, a non-free plan price on a recurring non-TV loyalty offer gives
            // OFFER_RECURRING_PRICE with offer name, formatted product name, points text and the
            // lowercased period name.
            if (offer.hasRecurringChargePeriod()) {
                if (price.isFree()) {
                    if (product.isTv()) {
                        this.mView.setFormattedPlaceholder(this.resources.getString(ServiceScreenResourceIds.StringIds.TV_OFFER_FREE, offer.getName(), format), format, this.logoResolver.resolveLabel(format));
                    } else {
                        this.mView.setFormattedPlaceholder(this.resources.getString(ServiceScreenResourceIds.StringIds.OFFER_FREE, offer.getName(), format), format, this.logoResolver.resolveLabel(format));
                    }
                } else if (product.isTv()) {
                    // Loyalty offers show the points text from getPointsFormat in place of the
                    // formatted money price.
                    this.mView.setFormattedPlaceholder(this.resources.getString(ServiceScreenResourceIds.StringIds.TV_OFFER_RECURRING_PRICE, offer.getName(), format, offer.isLoyaltyOffer() ? offer.getPointsFormat(this.resources) : price.format(), this.resources.getString(offer.getRecurringChargePeriod(null).getStringResId(), new Object[0]).toString().toLowerCase()), format, this.logoResolver.resolveLabel(format));
                } else {
                    this.mView.setFormattedPlaceholder(this.resources.getString(ServiceScreenResourceIds.StringIds.OFFER_RECURRING_PRICE, offer.getName(), format, offer.isLoyaltyOffer() ? offer.getPointsFormat(this.resources) : price.format(), this.resources.getString(offer.getRecurringChargePeriod(null).getStringResId(), new Object[0]).toString().toLowerCase()), format, this.logoResolver.resolveLabel(format));
                }
            } else if (price.isFree()) {
                if (product.isTv()) {
                    this.mView.setFormattedPlaceholder(this.resources.getString(ServiceScreenResourceIds.StringIds.TV_OFFER_FREE, offer.getName(), format), format, this.logoResolver.resolveLabel(format));
                } else {
                    this.mView.setFormattedPlaceholder(this.resources.getString(ServiceScreenResourceIds.StringIds.OFFER_FREE, offer.getName(), format), format, this.logoResolver.resolveLabel(format));
                }
            } else if (product.isTv()) {
                this.mView.setFormattedPlaceholder(this.resources.getString(ServiceScreenResourceIds.StringIds.TV_OFFER_PRICE, offer.getName(), format, offer.isLoyaltyOffer() ? offer.getPointsFormat(this.resources) : price.format()), format, this.logoResolver.resolveLabel(format));
            } else {
                this.mView.setFormattedPlaceholder(this.resources.getString(ServiceScreenResourceIds.StringIds.OFFER_PRICE, offer.getName(), format, offer.isLoyaltyOffer() ? offer.getPointsFormat(this.resources) : price.format()), format, this.logoResolver.resolveLabel(format));
            }
        } else if (product.isTv()) {
            this.mView.setFormattedPlaceholder(this.resources.getString(ServiceScreenResourceIds.StringIds.TV_OFFER_FREE, offer.getName(), format), format, this.logoResolver.resolveLabel(format));
        } else {
            this.mView.setFormattedPlaceholder(this.resources.getString(ServiceScreenResourceIds.StringIds.OFFER_FREE, offer.getName(), format), format, this.logoResolver.resolveLabel(format));
        }
        this.mView.setHint(this.resources.getString(ServiceScreenResourceIds.StringIds.SUMMARY_HINT, new Object[0]));
        // For loyalty offers, the unit label placeholder is set only when the view has a quantity,
        // while the summary subtitle is set regardless.
        if (offer != null && offer.isLoyaltyOffer()) {
            if (this.mView.getQuantity() != null) {
                OfferSummaryContracts.SummaryView view = this.mView;
                LanguageService languageService = this.resources;
                int i = ServiceScreenResourceIds.StringIds.UNIT_LABEL;
                Object[] objArr = new Object[1];
                Quantity quantity = this.mView.getQuantity();
                AbstractMap<String, Object> hashMap = new HashMap<>();
                String str;
                // A unit of exactly "points" is rendered through POINTS_LABEL with the balance
                // under the "points" key, and any other unit string is used as is. For example,
                // unit "points" with balance 120 fills POINTS_LABEL with points=120, and that text
                // is then placed into UNIT_LABEL.
                if ("points".equals(quantity.getUnit())) {
                    hashMap.put("points", quantity.getBalance());
                    str = this.resources.getString(ServiceScreenResourceIds.StringIds.POINTS_LABEL, hashMap).toString();
                } else {
                    str = quantity.getUnit();
                }
                objArr[0] = str;
                view.setPlaceholder(languageService.getString(i, objArr));
            }
            this.mView.setSubtitle(this.resources.getString(ServiceScreenResourceIds.StringIds.SUMMARY_SUBTITLE, new Object[0]));
        }
    }

    @Override
    public final void onNextClicked() {
        this.mRouter.openProductPage();
    }

    /**
     * Back returns to the offer page through the router.
     */
    @Override
    public final void onBackClicked() {
        this.mRouter.openOfferPage();
    }
}
