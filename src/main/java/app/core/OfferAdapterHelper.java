package app.core;

import android.content.Context;

import com.meldalio.oneapp.service.data.entities.service.Offer;

import java.util.ArrayList;
import java.util.List;

/** The offer group's rows: a selectable row per offer, with its price and billing period. */
public class OfferAdapterHelper {

    /** The selectable offer row's layout (the adapter's view type). */
    public static final int OFFER_ROW = 2131493359;

    private final Context context;
    private final LanguageService languageService;

    public OfferAdapterHelper(Context context, ActivityComponent component, Object offerTransformer, AnalyticsTracker analyticsHelper) {
        this.context = context;
        this.languageService = component.languageService;
    }

    public List<ListItem> createItems(List<Offer> offers) {
        List<ListItem> items = new ArrayList<>();
        for (Offer offer : offers) {
            ListItem<Offer> row = new ListItem<>(offer, false);
            row.setViewType(OFFER_ROW);
            items.add(row);
        }
        if (!items.isEmpty()) {
            items.get(items.size() - 1).isLast = true;
        }
        return items;
    }

    /** The offer's price: its amount, its points for a loyalty offer, free without an amount. */
    public CharSequence formatPrice(Offer offer) {
        if (offer.isLoyaltyOffer()) {
            return offer.getPointsFormat(languageService);
        }
        return offer.hasPrice() && !offer.getPrice().isFree() ? PriceFormatter.format(offer.getPrice())
                : languageService.getString(R.string.service__service_addon__free_price);
    }

    /** The billing period's text; none for a one-time offer. */
    public CharSequence formatRecurrence(Offer offer) {
        return offer.getBillingPeriod() != null ? context.getString(offer.getBillingPeriod().getStringResId()) : "";
    }
}
