/*
 * Builds the purchase summary text from the data the view supplies and routes the two buttons
 * through the router. onCreate picks one message template based on whether a charge period exists,
 * whether the price is free and whether the category is TV. The chosen template is filled with the
 * product name, the product id and, for paid products, a price or quantity string, plus the period
 * name where a period exists. formatQuantity and formatPrice turn point-based values into a
 * localized points string.
 */
package app.core;

import app.core.ServiceScreenResourceIds.StringIds;

import com.meldalio.oneapp.core.data.entity.Price;
import com.meldalio.oneapp.loyaltyinterface.data.Quantity;

import java.util.AbstractMap;
import java.util.HashMap;

/**
 * Input presenter implementation for purchase summary.
 */
public final class PurchaseSummaryPresenter extends AbstractInputPresenter<PurchaseSummaryContract.PurchaseSummaryView, PurchaseSummaryContract.PurchaseSummaryRouter, BaseInteractor<?>> implements PurchaseSummaryListener {

    protected final LanguageService resourceProvider;

    protected final PhoneNumberTool formatter;

    protected final ProfileService descriptionFormatter;

    /**
     * @param view                 The View associated to this presenter
     * @param router               The Router associated to this presenter
     * @param resourceProvider     {@link LanguageService} instance
     * @param formatter 						{@link PhoneNumberTool} instance
     * @param descriptionFormatter {@link ProfileService} instance
     * @see AbstractInputPresenter#AbstractInputPresenter(InputView, ScreenRouter)
     */
    public PurchaseSummaryPresenter(PurchaseSummaryContract.PurchaseSummaryView view, PurchaseSummaryContract.PurchaseSummaryRouter router, LanguageService resourceProvider, PhoneNumberTool formatter, ProfileService descriptionFormatter) {
        super(view, router);
        this.resourceProvider = resourceProvider;
        this.formatter = formatter;
        this.descriptionFormatter = descriptionFormatter;
    }

    /**
     * @see AbstractInputPresenter#onCreate()
     */
    @Override
    public final void onCreate() {
        super.onCreate();

        // A non-empty summary text takes precedence. It is shown through setError and no template
        // is built, but the hint, placeholder and subtitle below are still set.
        String summaryText = mView.getSummaryText();
        if (summaryText != null && !summaryText.isEmpty()) {
            mView.setError(mView.getSummaryText());
        } else {
            // From here on, getPrice and getType must return non-null, because isFree and equals
            // are called on them directly.
            final Price price = mView.getPrice();
            // With no period, the paid templates take three arguments. With a period, a fourth
            // argument carries the lower-cased period name read from its string resource.
            if (mView.getPeriod() == null) {
                // Free products use the same two-argument templates whether or not a period
                // exists. Only name and id are passed, so no price text appears.
                if (price.isFree()) {
                    if (mView.getType().equals(ProductCategory.TV)) {
                        mView.setFormattedPlaceholder(resourceProvider.getString(StringIds.PURCHASE_SUMMARY_TV_FREE, mView.getProductName(), mView.getProductId()), mView.getProductId(), descriptionFormatter.getDescription(mView.getProductId()));
                    } else {
                        mView.setFormattedPlaceholder(resourceProvider.getString(StringIds.PURCHASE_SUMMARY_FREE, mView.getProductName(), mView.getProductId()), mView.getProductId(), descriptionFormatter.getDescription(mView.getProductId()));
                    }
                } else {
                    if (mView.getType().equals(ProductCategory.TV)) {
                        // For quantity-based products the quantity text replaces the formatted
                        // price, so getQuantity must be non-null on this path.
                        mView.setFormattedPlaceholder(resourceProvider.getString(StringIds.PURCHASE_SUMMARY_TV_PRICE, mView.getProductName(), mView.getProductId(), mView.isQuantityBased() ? formatQuantity(mView.getQuantity()) : price.format()), mView.getProductId(), descriptionFormatter.getDescription(mView.getProductId()));
                    } else {
                        mView.setFormattedPlaceholder(resourceProvider.getString(StringIds.PURCHASE_SUMMARY_PRICE, mView.getProductName(), mView.getProductId(), mView.isQuantityBased() ? formatQuantity(mView.getQuantity()) : price.format()), mView.getProductId(), descriptionFormatter.getDescription(mView.getProductId()));
                    }
                }
            } else {
                if (price.isFree()) {
                    if (mView.getType().equals(ProductCategory.TV)) {
                        mView.setFormattedPlaceholder(resourceProvider.getString(StringIds.PURCHASE_SUMMARY_TV_FREE, mView.getProductName(), mView.getProductId()), mView.getProductId(), descriptionFormatter.getDescription(mView.getProductId()));
                    } else {
                        mView.setFormattedPlaceholder(resourceProvider.getString(StringIds.PURCHASE_SUMMARY_FREE, mView.getProductName(), mView.getProductId()), mView.getProductId(), descriptionFormatter.getDescription(mView.getProductId()));
                    }
                } else {
                    if (this.mView.getType().equals(ProductCategory.TV)) {
                        // Unlike the no-period branch, the quantity-based case here formats the
                        // view's price through formatPrice, not the quantity.
                        mView.setFormattedPlaceholder(resourceProvider.getString(StringIds.PURCHASE_SUMMARY_PERIOD_PRICE_TV, mView.getProductName(), mView.getProductId(), mView.isQuantityBased() ?
                                formatPrice(mView.getPrice()) : price.format(), resourceProvider.getString(mView.getPeriod().getStringResId()).toString().toLowerCase()), mView.getProductId(), descriptionFormatter.getDescription(mView.getProductId()));
                    } else {
                        mView.setFormattedPlaceholder(resourceProvider.getString(StringIds.PURCHASE_SUMMARY_PERIOD_PRICE, mView.getProductName(), mView.getProductId(), mView.isQuantityBased() ?
                                formatPrice(mView.getPrice()) : price.format(), resourceProvider.getString(mView.getPeriod().getStringResId()).toString().toLowerCase()), mView.getProductId(), descriptionFormatter.getDescription(mView.getProductId()));
                    }
                }
            }
        }
        // The hint is set on every path, including when a summary text was shown.
        this.mView.setHint(resourceProvider.getString(StringIds.PURCHASE_SUMMARY_HINT));

        // The placeholder is set only when a quantity exists, but the subtitle is set for every
        // quantity-based product.
        if (mView.isQuantityBased()) {
            if (mView.getQuantity() != null) {
                mView.setPlaceholder(resourceProvider.getString(StringIds.PURCHASE_SUMMARY_PLACEHOLDER, formatQuantity(mView.getQuantity())));
            }
            mView.setSubtitle(resourceProvider.getString(StringIds.PURCHASE_SUMMARY_SUBTITLE));
        }
    }

    @Override
    public final void onNextClicked() {
        mRouter.onCancel();
    }

    @Override
    public final void onBackClicked() {
        mRouter.onConfirm();
    }

    private CharSequence formatQuantity(Quantity quantity) {
        AbstractMap<String, Object> values = new HashMap<>();
        // Only the exact unit "points" is localized. For example, unit "points" with balance 250
        // fills POINTS_UNIT with points=250, and any other unit is returned as the raw unit
        // string.
        if ("points".equals(quantity.getUnit())) {
            values.put("points", quantity.getBalance());
            return resourceProvider.getFormattedString(StringIds.POINTS_UNIT, values).toString();
        } else {
            return quantity.getUnit();
        }
    }

    private CharSequence formatPrice(Price price) {
        AbstractMap<String, Object> values = new HashMap<>();
        // Same rule as formatQuantity, keyed on the currency code: "points" with amount 100 fills
        // POINTS_UNIT with points=100, and otherwise the currency code itself is returned.
        if ("points".equals(price.getCurrencyCode())) {
            values.put("points", price.getAmount());
            return resourceProvider.getFormattedString(StringIds.POINTS_UNIT, values).toString();
        } else {
            return price.getCurrencyCode();
        }
    }
}
