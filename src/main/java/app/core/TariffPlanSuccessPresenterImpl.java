/*
 * Presenter for the screen tracked as tariff_change_confirmation_success_screen. onCreate fills
 * the view's header, description and button text from localized strings, then sends one analytics
 * event that compares the current and new plans. The description depends on whether the current
 * plan's price is known and free and whether a charge date is set, and the string ids vary by
 * product category. Private helpers read the view's current plan and date to build the recurrence
 * text, price text and day-count parameters.
 */
package app.core;

import android.text.SpannableStringBuilder;

import com.meldalio.oneapp.service.data.entities.service.Product;
import com.meldalio.oneapp.serviceinterface.cms.IServiceCmsSettings;
import com.meldalio.oneapp.serviceinterface.data.entities.tariffupgrade.OfferPlan;

import java.math.BigDecimal;
import java.util.HashMap;

import org.joda.time.DateTime;
import org.joda.time.Days;

public final class TariffPlanSuccessPresenterImpl
extends AbstractInputPresenter<TariffPlanSuccessContract.TariffPlanSuccessPresenter, TariffPlanSuccessContract.TariffPlanSuccessRouter, BaseInteractor<?>>
implements TariffPlanSuccessView {
    protected final LanguageService languageService;
    protected final IServiceCmsSettings cmsSettings;
    /**
     * Receives the single analytics event sent at the end of onCreate.
     */
    protected AnalyticsTracker baseTracker;
    /**
     * Used with IdEncoder.encode to turn the product id into the sid analytics value.
     */
    protected AnalyticsConfig cryptoUtil;
    protected AssetService hashUtil;
    /**
     * Resolves the label that is passed to setHeader next to the raw title.
     */
    protected ProfileService profileService;

    public TariffPlanSuccessPresenterImpl(TariffPlanSuccessContract.TariffPlanSuccessPresenter tariffPlanSuccessPresenter, TariffPlanSuccessContract.TariffPlanSuccessRouter tariffPlanSuccessRouter, LanguageService languageService, IServiceCmsSettings iServiceCmsSettings, AnalyticsTracker analyticsTracker, AnalyticsConfig aCryptoUtil, AssetService aHashUtil, ProfileService iProfileService) {
        super(tariffPlanSuccessPresenter, tariffPlanSuccessRouter);
        this.languageService = languageService;
        this.cmsSettings = iServiceCmsSettings;
        this.baseTracker = analyticsTracker;
        this.cryptoUtil = aCryptoUtil;
        this.hashUtil = aHashUtil;
        this.profileService = iProfileService;
    }

    @Override
    public final void onCreate() {
        // The superclass runs first, and everything below reads mView, so the view must already be
        // attached.
        super.onCreate();
        String title = this.mView.getTitle();
        // A null or empty title skips the header and shows the generic error message; the
        // description and analytics below still run.
        if (title != null && !title.isEmpty()) {
            String headerTitle = this.mView.getTitle();
            CharSequence productName;
            if (this.mView.getProduct() != null) {
                // The category picks the title string id: prepaid, postpaid, or the default id for
                // any other category or when no product is set, with the raw title as the format
                // argument.
                switch (this.mView.getProduct().getCategory()) {
                    case MOBILE_PREPAID:
                        productName = this.languageService.getString(ServiceResources.StringIds.TITLE_PREPAID, headerTitle);
                        break;
                    case MOBILE_POSTPAID:
                        productName = this.languageService.getString(ServiceResources.StringIds.TITLE_POSTPAID, headerTitle);
                        break;
                    default:
                        productName = this.languageService.getString(ServiceResources.StringIds.TITLE_DEFAULT, headerTitle);
                        break;
                }
            } else {
                productName = this.languageService.getString(ServiceResources.StringIds.TITLE_DEFAULT, headerTitle);
            }
            this.mView.setHeader(productName, this.mView.getTitle(), this.profileService.resolveLabel(this.mView.getTitle()));
        } else {
            this.mView.setErrorMessage(this.languageService.getString(ServiceResources.StringIds.ERROR_MESSAGE, new Object[0]));
        }
        // The current plan is read here and in the helpers without a null check, so it must be
        // set; only its price may be null.
        OfferPlan.Price planPrice = this.mView.getCurrentPlan().getPrice();
        CharSequence description;
        // The text depends on whether the plan is free and whether a charge date is known
        descriptionBlock: {
            // Branch order: no price and no date gives empty text; a free price without a date
            // gives the free text; a paid price without a date gives recurrence and price; a free
            // price with a date gives today or days-left text; a paid price or no price with a
            // date falls to the last block.
            if (planPrice == null && this.mView.getDate() == null) {
                description = "";
            } else if (planPrice != null && planPrice.isFree() && this.mView.getDate() == null) {
                description = this.languageService.getString(ServiceResources.StringIds.FREE_PRICE_TEXT, new Object[0]);
            } else if (planPrice != null && !planPrice.isFree() && this.mView.getDate() == null) {
                CharSequence recurrenceText = this.getRecurrenceText(this.cmsSettings.isEnableAdditionalRecurrenceOptions());
                CharSequence priceText = this.getPriceText();
                if (this.mView.getProduct() != null) {
                    switch (this.mView.getProduct().getCategory()) {
                        case MOBILE_PREPAID:
                            description = this.languageService.getString(ServiceResources.StringIds.PREPAID_PRICE_WITH_PERIOD, recurrenceText, priceText);
                            break;
                        case MOBILE_POSTPAID:
                            description = this.languageService.getString(ServiceResources.StringIds.POSTPAID_PRICE_WITH_PERIOD, recurrenceText, priceText);
                            break;
                        default:
                            description = this.languageService.getString(ServiceResources.StringIds.DEFAULT_PRICE_WITH_PERIOD, recurrenceText, priceText);
                            break;
                    }
                } else {
                    description = this.languageService.getString(ServiceResources.StringIds.DEFAULT_PRICE_WITH_PERIOD, recurrenceText, priceText);
                }
            } else if (planPrice != null && planPrice.isFree() && this.mView.getDate() != null) {
                DateTime date = this.mView.getDate();
                // Whole days from the start of today to the charge date: today at 18:00 gives 0
                // and selects the today wording, while tomorrow at 09:00 gives 1.
                if (Days.daysBetween(DateTime.now().withTimeAtStartOfDay(), date).getDays() == 0) {
                    if (this.mView.getProduct() != null) {
                        switch (this.mView.getProduct().getCategory()) {
                            case MOBILE_PREPAID:
                                description = this.languageService.getString(ServiceResources.StringIds.PREPAID_TODAY, new Object[0]);
                                break;
                            case MOBILE_POSTPAID:
                                description = this.languageService.getString(ServiceResources.StringIds.POSTPAID_TODAY, new Object[0]);
                                break;
                            default:
                                description = this.languageService.getString(ServiceResources.StringIds.DEFAULT_TODAY, new Object[0]);
                                break;
                        }
                    } else {
                        description = this.languageService.getString(ServiceResources.StringIds.DEFAULT_TODAY, new Object[0]);
                    }
                } else {
                    // For other dates the days-left strings are formatted with getDaysParams,
                    // whose day count is never negative.
                    HashMap<String, Object> daysParams = this.getDaysParams();
                    if (this.mView.getProduct() != null) {
                        switch (this.mView.getProduct().getCategory()) {
                            case MOBILE_PREPAID:
                                description = this.languageService.getFormattedString(ServiceResources.StringIds.PREPAID_DAYS_LEFT, daysParams);
                                break;
                            case MOBILE_POSTPAID:
                                description = this.languageService.getFormattedString(ServiceResources.StringIds.POSTPAID_DAYS_LEFT, daysParams);
                                break;
                            default:
                                description = this.languageService.getFormattedString(ServiceResources.StringIds.DEFAULT_DAYS_LEFT, daysParams);
                                break;
                        }
                    } else {
                        description = this.languageService.getFormattedString(ServiceResources.StringIds.DEFAULT_DAYS_LEFT, daysParams);
                    }
                }
            } else {
                // Reached only with a date set; a date that falls today uses charge-today wording
                // and leaves the block, and any other date continues below.
                if (this.mView.getDate() != null) {
                    DateTime date = this.mView.getDate();
                    if (Days.daysBetween(DateTime.now().withTimeAtStartOfDay(), date).getDays() == 0) {
                        CharSequence recurrenceText = this.getRecurrenceText(this.cmsSettings.isEnableAdditionalRecurrenceOptions());
                        CharSequence priceText = this.getPriceText();
                        // Prepaid and postpaid leave with their own charge-today text through the
                        // labelled break; other categories, or no product, get the generic
                        // CHARGE_TODAY string.
                        if (this.mView.getProduct() != null) {
                            switch (this.mView.getProduct().getCategory()) {
                                case MOBILE_PREPAID:
                                    description = this.languageService.getString(ServiceResources.StringIds.PREPAID_CHARGE_TODAY, recurrenceText, priceText);
                                    break descriptionBlock;
                                case MOBILE_POSTPAID:
                                    description = this.languageService.getString(ServiceResources.StringIds.POSTPAID_CHARGE_TODAY, recurrenceText, priceText);
                                    break descriptionBlock;
                                default:
                                    break;
                            }
                        }
                        description = this.languageService.getString(ServiceResources.StringIds.CHARGE_TODAY, recurrenceText, priceText);
                        break descriptionBlock;
                    }
                }
                // Other dates build two-part text: a date sentence using the clamped day count,
                // with the recurrence-and-price summary appended in a SpannableStringBuilder.
                HashMap<String, Object> daysParams = this.getDaysParams();
                CharSequence dateText;
                if (this.mView.getProduct() != null) {
                    switch (this.mView.getProduct().getCategory()) {
                        case MOBILE_PREPAID:
                            dateText = this.languageService.getFormattedString(ServiceResources.StringIds.PREPAID_DATE_TEXT, daysParams);
                            break;
                        case MOBILE_POSTPAID:
                            dateText = this.languageService.getFormattedString(ServiceResources.StringIds.POSTPAID_DATE_TEXT, daysParams);
                            break;
                        default:
                            dateText = this.languageService.getFormattedString(ServiceResources.StringIds.DEFAULT_DATE_TEXT, daysParams);
                            break;
                    }
                } else {
                    dateText = this.languageService.getFormattedString(ServiceResources.StringIds.DEFAULT_DATE_TEXT, daysParams);
                }
                SpannableStringBuilder builder = new SpannableStringBuilder(dateText);
                CharSequence recurrenceText = this.getRecurrenceText(this.cmsSettings.isEnableAdditionalRecurrenceOptions());
                CharSequence priceText = this.getPriceText();
                CharSequence summary;
                if (this.mView.getProduct() != null) {
                    switch (this.mView.getProduct().getCategory()) {
                        case MOBILE_PREPAID:
                            // Prepaid and postpaid summaries are turned into plain strings before
                            // appending, while the default summary is appended as returned.
                            summary = this.languageService.getString(ServiceResources.StringIds.PREPAID_SUMMARY, recurrenceText, priceText).toString();
                            break;
                        case MOBILE_POSTPAID:
                            summary = this.languageService.getString(ServiceResources.StringIds.POSTPAID_SUMMARY, recurrenceText, priceText).toString();
                            break;
                        default:
                            summary = this.languageService.getString(ServiceResources.StringIds.DEFAULT_SUMMARY, recurrenceText, priceText);
                            break;
                    }
                } else {
                    summary = this.languageService.getString(ServiceResources.StringIds.DEFAULT_SUMMARY, recurrenceText, priceText);
                }
                builder.append(summary);
                description = builder;
            }
        }
        this.mView.setDescription(description);
        this.mView.setButtonText(this.languageService.getString(ServiceResources.StringIds.BUTTON_TEXT, new Object[0]));
        Product product = this.mView.getProduct();
        OfferPlan currentPlan = this.mView.getCurrentPlan();
        OfferPlan newPlan = this.mView.getNewPlan();
        // Current minus new tax-included amount; it stays 0.0 if either plan or price is missing,
        // for example 30.00 current and 20.00 new give 10.0.
        double upsellAmount = 0.0;
        if (currentPlan != null && currentPlan.getPrice() != null && newPlan != null && newPlan.getPrice() != null) {
            upsellAmount = currentPlan.getPrice().getTaxIncludedAmount().doubleValue() - newPlan.getPrice().getTaxIncludedAmount().doubleValue();
        }
        // The event's currentPlan keys are filled from the view's new plan, and its consideredPlan
        // keys from the view's current plan.
        OfferPlan.Price price = newPlan != null ? newPlan.getPrice() : null;
        OfferPlan.Price consideredPrice = currentPlan != null ? currentPlan.getPrice() : null;
        AnalyticsEvent event = AnalyticsEvent.create();
        // Without a product, sid and sid_hash are null and service is Unknown; otherwise the id is
        // encoded with cryptoUtil and hashed by the static AssetService.hash.
        event.params.put("sid", product == null ? null : IdEncoder.encode(this.cryptoUtil, product.getId(), Boolean.TRUE));
        event.params.put("sid_hash", product == null ? null : AssetService.hash(product.getId()));
        event.params.put("service", product == null ? "Unknown" : ServiceEnumMapper.toProductKey(product.getCategory()));
        event.params.put("currentPlanName", newPlan == null ? null : newPlan.getName());
        event.params.put("currentPlanAmount", price == null ? null : price.getTaxIncludedAmount());
        // Currency keys fall back to an empty string, while amount keys fall back to null.
        event.params.put("currentPlanCurrency", price != null ? price.getCurrencyCode() : "");
        event.params.put("consideredPlanName", currentPlan.getName());
        // A plan order above zero becomes Option plus the number, so 2 gives Option 2; zero or
        // less sends an empty string.
        event.params.put("consideredPlanOrder", currentPlan.getPlanOrder() > 0 ? "Option " + currentPlan.getPlanOrder() : "");
        boolean discounted = false;
        // The plan counts as discounted only when it has a base price and a non-empty discount
        // percentage, and the flag is sent as the string True or False.
        if (currentPlan.getBasePrice() != null) {
            String discountPercentage = currentPlan.getDiscountPercentage();
            discounted = discountPercentage != null && !discountPercentage.isEmpty();
        }
        event.params.put("consideredPlanDiscounted", discounted ? "True" : "False");
        String discountDescription = currentPlan.getDiscountDescription();
        event.params.put("discountReason", discountDescription != null && !discountDescription.isEmpty() ? currentPlan.getDiscountDescription() : "");
        event.params.put("consideredPlanAmount", consideredPrice != null ? consideredPrice.getTaxIncludedAmount() : null);
        event.params.put("upsellAmount", upsellAmount);
        event.params.put("consideredPlanCurrency", consideredPrice != null ? consideredPrice.getCurrencyCode() : "");
        this.baseTracker.track("tariff_change_confirmation_success_screen", event);
    }

    @Override
    public final void onNextClicked() {
        // Asks the router for the next screen with no argument from this presenter.
        this.mRouter.openScreen();
    }

    /**
     * Formats the plan's charge period through LanguageService, passing the flag and the recurring
     * charge duration, and lowercases the result; a plan without a recurring period gives empty
     * text.
     */
    private CharSequence getRecurrenceText(boolean bl) {
        CharSequence charSequence;
        OfferPlan offerPlan = this.mView.getCurrentPlan();
        if (offerPlan.hasRecurringChargePeriod()) {
            charSequence = offerPlan.getRecurringChargePeriod().getChargePeriodString(this.languageService, bl, offerPlan.getRecurringChargeDuration());
        } else {
            return "";
        }
        return charSequence.toString().toLowerCase();
    }

    /**
     * Empty text when there is no price; otherwise the tax-included amount goes through its string
     * form into a BigDecimal, then a double, and is formatted with the plan's currency code.
     */
    private CharSequence getPriceText() {
        OfferPlan.Price price = this.mView.getCurrentPlan().getPrice();
        if (price == null) {
            return "";
        }
        return PriceFormatter.format(Double.valueOf(new BigDecimal(price.getTaxIncludedAmount().toString()).doubleValue()), price.getCurrencyCode());
    }

    /**
     * Whole days from the start of today to the view's date, clamped at zero under the days key: a
     * date three days ahead gives 3, and yesterday gives 0. The date must be non-null.
     */
    private HashMap<String, Object> getDaysParams() {
        int days = Days.daysBetween(DateTime.now().withTimeAtStartOfDay(), this.mView.getDate()).getDays();
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put("days", Math.max(days, 0));
        return hashMap;
    }
}
