/*
 * Drives the tariff change confirmation screen. On creation it reads CMS settings and builds, in
 * the order the CMS gives, the process tile, the plan summary list, the current plan rows and the
 * new plan rows. It then wires the live chat unread badge and a consent form; a valid submit
 * triggers the upgrade. Confirming either opens the selected plan's offering link or sends an
 * upgrade request through mInteractor, and each of these paths reports to analytics via
 * trackScreen. onCreate must run before onResume because mForm is assigned there, and the chat
 * connection is switched on in onStart and off in onStop when the overlay is enabled.
 */
package app.core;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import app.core.TariffChangeSummaryContract.TariffChangeSummaryPresenterContract;
import app.core.TariffChangeSummaryContract.TariffChangeSummaryRouter;
import app.core.TariffChangeSummaryContract.TariffChangeSummaryScreenView;
import app.core.TariffChangeSummaryContract.TariffChangeSummaryView;

import com.meldalio.oneapp.helpandsupportinterface.cms.IHelpAndSupportSettingsProvider;
import com.meldalio.oneapp.service.api.request.UpgradeTariffRequest;
import com.meldalio.oneapp.service.api.response.UpgradeTariffResponse;
import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;
import com.meldalio.oneapp.service.data.entities.tariffupgrade.Characteristic;
import com.meldalio.oneapp.serviceinterface.cms.IServiceCmsSettings;
import com.meldalio.oneapp.serviceinterface.cms.TariffSummaryTabCardOrder;
import com.meldalio.oneapp.serviceinterface.data.entities.tariffupgrade.OfferPlan;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.internal.functions.Functions;

/**
 * Implements the view-side callbacks of the summary contract, so other parts of the screen call
 * back into it for loading state, upgrade results, errors and terms events.
 */
public final class TariffChangeConfirmationPresenter extends BasePresenter<TariffChangeSummaryScreenView, TariffChangeSummaryRouter, TariffChangeSummaryPresenterContract> implements TariffChangeSummaryView {
    protected LanguageService stringProvider;
    protected IServiceCmsSettings cmsSettings;
    /**
     * False until onCreate reads the CMS terms config, and it stays false when that config is
     * absent. It also decides whether the terms row, the terms view in the consent form and the
     * checkbox check on submit are used.
     */
    protected boolean termsAndConditionsEnabled;
    protected AnalyticsTracker analyticsTracker;
    protected AnalyticsConfig serviceIdHelper;
    protected AssetService sidHashHelper;
    final ChatSession liveChatController;
    /**
     * Read through get() on every isChatOverlayEnabled call, so the help settings provider is
     * resolved lazily rather than at construction.
     */
    final Lazy<IHelpAndSupportSettingsProvider> helpSettingsProvider;

    public TariffChangeConfirmationPresenter(TariffChangeSummaryScreenView view, TariffChangeSummaryPresenterContract presenter, TariffChangeSummaryRouter router, LanguageService stringProvider,
                                             IServiceCmsSettings cmsSettings, AnalyticsTracker analyticsTracker, AnalyticsConfig serviceIdHelper, AssetService sidHashHelper,
                                             ChatSession liveChatController, Lazy<IHelpAndSupportSettingsProvider> helpSettingsProvider) {
        // The base class takes the router before the contract, which differs from this
        // constructor's parameter order.
        super(view, router, presenter);
        this.stringProvider = stringProvider;
        this.cmsSettings = cmsSettings;
        this.analyticsTracker = analyticsTracker;
        this.serviceIdHelper = serviceIdHelper;
        this.sidHashHelper = sidHashHelper;
        this.liveChatController = liveChatController;
        this.helpSettingsProvider = helpSettingsProvider;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (cmsSettings.getTariffTermsAndCondition() != null) {
            termsAndConditionsEnabled = cmsSettings.getTariffTermsAndCondition().isEnableTermsAndConditionCheck();
        }
        // Walks the CMS card order list by index, so tiles are added in exactly the configured
        // order. A type listed twice is built twice, types not matched below are ignored, and the
        // list is fetched from settings again on each pass.
        for (int i = 0; i < cmsSettings.getTariffChangeSummaryScreen().getTariffSummaryTabCardOrder().size(); i++) {
            TariffSummaryTabCardOrder tabCardOrder = cmsSettings.getTariffChangeSummaryScreen().getTariffSummaryTabCardOrder().get(i);
            if (tabCardOrder.getType().equals(TariffSummaryTabCardOrder.Type.TARIFF_CHANGE_PROCESS)) {
                if (!cmsSettings.getTariffChangeSummaryScreen().isHideTariffChangeProcessInfoTile()) {
                    //Tariff change process
                    CharSequence title = null;
                    String text = null;
                    // Each text below is picked by product category: prepaid and postpaid get
                    // their own strings, while any other category or a null product falls back to
                    // the generic string.
                    if (mView.getProduct() != null) {
                        switch (mView.getProduct().getCategory()) {
                            case MOBILE_PREPAID:
                                title = stringProvider.getString(ServiceScreenResourceIds.StringIds.PROCESS_TITLE_PREPAID);
                                break;
                            case MOBILE_POSTPAID:
                                title = stringProvider.getString(ServiceScreenResourceIds.StringIds.PROCESS_TITLE_POSTPAID);
                                break;
                            default:
                                title = stringProvider.getString(ServiceScreenResourceIds.StringIds.PROCESS_TITLE);
                                break;
                        }
                    } else {
                        title = stringProvider.getString(ServiceScreenResourceIds.StringIds.PROCESS_TITLE);
                    }
                    if (mView.getProduct() != null) {
                        switch (mView.getProduct().getCategory()) {
                            case MOBILE_PREPAID:
                                text = stringProvider.getString(ServiceScreenResourceIds.StringIds.PROCESS_TEXT_PREPAID).toString();
                                break;
                            case MOBILE_POSTPAID:
                                text = stringProvider.getString(ServiceScreenResourceIds.StringIds.PROCESS_TEXT_POSTPAID).toString();
                                break;
                            default:
                                text = stringProvider.getString(ServiceScreenResourceIds.StringIds.PROCESS_TEXT).toString();
                                break;
                        }
                    } else {
                        text = stringProvider.getString(ServiceScreenResourceIds.StringIds.PROCESS_TEXT).toString();
                    }
                    // Links inside the tile text are routed to mRouter.openUrl with the URL the
                    // tile hands over.
                    CardContent card = new CardContent(
                            new CardContent.InfoTileItemBuilder(title, text, url -> mRouter.openUrl(url), true));
                    mView.showCard(card);
                }
            } else if (tabCardOrder.getType().equals(TariffSummaryTabCardOrder.Type.PLAN_SUMMARY_INFO)) {

                if (!cmsSettings.getTariffChangeSummaryScreen().isHidePlanSummaryInfoTile()) {
                    //Plan summary info
                    List<ListItem> plans = new ArrayList<>();
                    // The list starts with a header, then the title and description, then the
                    // optional contact, price and terms rows, and it is handed to the view as one
                    // summary.
                    plans.add(new HeaderItem(ServiceScreenResourceIds.DimenIds.PLAN_SUMMARY_HEADER));
                    CharSequence summaryTitle = null;
                    if (mView.getProduct() != null) {
                        switch (mView.getProduct().getCategory()) {
                            case MOBILE_PREPAID:
                                summaryTitle = stringProvider.getString(ServiceScreenResourceIds.StringIds.SUMMARY_TITLE_PREPAID);
                                break;
                            case MOBILE_POSTPAID:
                                summaryTitle = stringProvider.getString(ServiceScreenResourceIds.StringIds.SUMMARY_TITLE_POSTPAID);
                                break;
                            default:
                                summaryTitle = stringProvider.getString(ServiceScreenResourceIds.StringIds.SUMMARY_TITLE);
                                break;
                        }
                    } else {
                        summaryTitle = stringProvider.getString(ServiceScreenResourceIds.StringIds.SUMMARY_TITLE);
                    }
                    plans.add(new TextItem(summaryTitle, ServiceScreenResourceIds.AnalyticsScreen.SUMMARY_ITEM_STYLE));
                    CharSequence summaryDescription = null;
                    if (mView.getProduct() != null) {
                        switch (mView.getProduct().getCategory()) {
                            case MOBILE_PREPAID:
                                summaryDescription = stringProvider.getString(ServiceScreenResourceIds.StringIds.SUMMARY_PLAN_PREPAID);
                                break;
                            case MOBILE_POSTPAID:
                                summaryDescription = stringProvider.getString(ServiceScreenResourceIds.StringIds.SUMMARY_PLAN_POSTPAID);
                                break;
                            default:
                                summaryDescription = stringProvider.getString(ServiceScreenResourceIds.StringIds.SUMMARY_PLAN);
                                break;
                        }
                    } else {
                        summaryDescription = stringProvider.getString(ServiceScreenResourceIds.StringIds.SUMMARY_PLAN);
                    }
                    plans.add(new TextItem(summaryDescription, ServiceScreenResourceIds.AnalyticsScreen.DESCRIPTION_ITEM_STYLE));
                    CharSequence contactedText;
                    // With no phone number the plain contact string is used; otherwise the number
                    // is formatted into the category-specific string.
                    if (isNullOrEmpty(mView.getPhoneNumber())) {
                        if (mView.getProduct() != null) {
                            switch (mView.getProduct().getCategory()) {
                                case MOBILE_PREPAID:
                                    contactedText = stringProvider.getString(ServiceScreenResourceIds.StringIds.CONTACT_PREPAID);
                                    break;
                                case MOBILE_POSTPAID:
                                    contactedText = stringProvider.getString(ServiceScreenResourceIds.StringIds.CONTACT_POSTPAID);
                                    break;
                                default:
                                    contactedText = stringProvider.getString(ServiceScreenResourceIds.StringIds.CONTACT);
                                    break;
                            }
                        } else {
                            contactedText = stringProvider.getString(ServiceScreenResourceIds.StringIds.CONTACT);
                        }
                    } else {
                        String phoneNumber = mView.getPhoneNumber();
                        if (mView.getProduct() != null) {
                            switch (mView.getProduct().getCategory()) {
                                case MOBILE_PREPAID:
                                    contactedText = stringProvider.getString(ServiceScreenResourceIds.StringIds.CONTACT_FORMATTED_PREPAID, phoneNumber);
                                    break;
                                case MOBILE_POSTPAID:
                                    contactedText = stringProvider.getString(ServiceScreenResourceIds.StringIds.CONTACT_FORMATTED_POSTPAID, phoneNumber);
                                    break;
                                default:
                                    contactedText = stringProvider.getString(ServiceScreenResourceIds.StringIds.CONTACT_FORMATTED, phoneNumber);
                                    break;
                            }
                        } else {
                            contactedText = stringProvider.getString(ServiceScreenResourceIds.StringIds.CONTACT_FORMATTED, phoneNumber);
                        }
                    }
                    // The contact text is always computed but is only shown when the CMS
                    // contact-description flag is on.
                    if (cmsSettings.isEnableTariffSummaryContactDescription()) {
                        plans.add(new TextItem(contactedText, ServiceScreenResourceIds.AnalyticsScreen.DESCRIPTION_ITEM_STYLE));
                    }

                    CharSequence priceDescription = null;
                    // getSelectedPlan() is dereferenced without a check, so a selected plan must
                    // exist before onCreate runs.
                    OfferPlan.Price price = mView.getSelectedPlan().getPrice();
                    // A missing price counts as not free, so it gets the priced string; only a
                    // price flagged free gives the free text. For example, a prepaid product with
                    // a non-free price yields PRICE_PREPAID filled with the price text and the
                    // price info.
                    if (price == null || !price.isFree()) {
                        if (mView.getProduct() != null) {
                            switch (mView.getProduct().getCategory()) {
                                case MOBILE_PREPAID:
                                    priceDescription = stringProvider.getString(ServiceScreenResourceIds.StringIds.PRICE_PREPAID, mView.getPriceText(cmsSettings.isEnableAdditionalRecurrenceOptions()), mView.getPriceInfo()).toString();
                                    break;
                                case MOBILE_POSTPAID:
                                    priceDescription = stringProvider.getString(ServiceScreenResourceIds.StringIds.PRICE_POSTPAID, mView.getPriceText(cmsSettings.isEnableAdditionalRecurrenceOptions()), mView.getPriceInfo()).toString();
                                    break;
                                default:
                                    priceDescription = stringProvider.getString(ServiceScreenResourceIds.StringIds.PRICE, mView.getPriceText(cmsSettings.isEnableAdditionalRecurrenceOptions()), mView.getPriceInfo()).toString();
                                    break;
                            }
                        } else {
                            priceDescription = stringProvider.getString(ServiceScreenResourceIds.StringIds.PRICE, mView.getPriceText(cmsSettings.isEnableAdditionalRecurrenceOptions()), mView.getPriceInfo()).toString();
                        }
                    } else {
                        priceDescription = stringProvider.getString(ServiceScreenResourceIds.StringIds.PRICE_FREE);
                    }
                    plans.add(new TextItem(priceDescription, ServiceScreenResourceIds.AnalyticsScreen.DESCRIPTION_ITEM_STYLE));
                    // The terms row appears only when terms checking is enabled in CMS and the
                    // view has a non-empty terms URL. The same test decides the consent form setup
                    // and the submit check below.
                    if (termsAndConditionsEnabled && !isNullOrEmpty(mView.getTermsUrl())) {
                        plans.add(new ServiceRequestVoid());
                    }
                    mView.showPlanSummary(plans);
                }
            } else if (tabCardOrder.getType().equals(TariffSummaryTabCardOrder.Type.CURRENT_PLAN)) {
                if (!cmsSettings.getTariffChangeSummaryScreen().isHideCurrentPlanTile()) {
                    //Current plan
                    mView.showOption(new HeaderItem(ServiceScreenResourceIds.DimenIds.CURRENT_PLAN_HEADER));
                    CharSequence currentPlan = null;
                    // When the view has no current plan, the whole block is skipped, including the
                    // label, the following new plan header and the plan row.
                    if (mView.getCurrentPlan() != null) {
                        if (mView.getProduct() != null) {
                            switch (mView.getProduct().getCategory()) {
                                case MOBILE_PREPAID:
                                    currentPlan = stringProvider.getString(ServiceScreenResourceIds.StringIds.CURRENT_PLAN_PREPAID);
                                    break;
                                case MOBILE_POSTPAID:
                                    currentPlan = stringProvider.getString(ServiceScreenResourceIds.StringIds.CURRENT_PLAN_POSTPAID);
                                    break;
                                default:
                                    currentPlan = stringProvider.getString(ServiceScreenResourceIds.StringIds.CURRENT_PLAN);
                                    break;
                            }
                        } else {
                            currentPlan = stringProvider.getString(ServiceScreenResourceIds.StringIds.CURRENT_PLAN);
                        }
                        mView.showOption(new TextItem(currentPlan, ServiceScreenResourceIds.AnalyticsScreen.CURRENT_PLAN_ITEM_STYLE, (byte) 0));

                        mView.showOption(new HeaderItem(ServiceScreenResourceIds.DimenIds.NEW_PLAN_HEADER));
                        // The second argument is true for the current plan here and false for the
                        // selected plan further down.
                        mView.showOption(new OfferPlanRequest(mView.getCurrentPlan(), true));
                    }
                }
            } else if (tabCardOrder.getType().equals(TariffSummaryTabCardOrder.Type.NEW_SELECTED_PLAN)) {
                if (!cmsSettings.getTariffChangeSummaryScreen().isHideNewSelectedPlanTile()) {
                    //New selected plan
                    mView.showOption(new HeaderItem(ServiceScreenResourceIds.DimenIds.NEW_PLAN_HEADER));
                    CharSequence newPlanLabel = null;
                    if (mView.getProduct() != null) {
                        switch (mView.getProduct().getCategory()) {
                            case MOBILE_PREPAID:
                                newPlanLabel = stringProvider.getString(ServiceScreenResourceIds.StringIds.NEW_PLAN_PREPAID);
                                break;
                            case MOBILE_POSTPAID:
                                newPlanLabel = stringProvider.getString(ServiceScreenResourceIds.StringIds.NEW_PLAN_POSTPAID);
                                break;
                            default:
                                newPlanLabel = stringProvider.getString(ServiceScreenResourceIds.StringIds.NEW_PLAN);
                                break;
                        }
                    } else {
                        newPlanLabel = stringProvider.getString(ServiceScreenResourceIds.StringIds.NEW_PLAN);
                    }
                    mView.showOption(new TextItem(newPlanLabel, ServiceScreenResourceIds.AnalyticsScreen.CURRENT_PLAN_ITEM_STYLE, (byte) 0));
                    // Marks the selected plan as preselected before it is shown. This changes the
                    // plan object the view holds, which tracking and the upgrade request later
                    // read.
                    mView.getSelectedPlan().setPreselected(true);

                    mView.showOption(new OfferPlanRequest(mView.getSelectedPlan(), false));
                }
            }
        }

        // The chat button is enabled only when the help settings enable the chat overlay for
        // tariffs.
        this.mView.setButtonEnabled(isChatOverlayEnabled());
        // The unread count stream is read on the io scheduler and handled on the main thread. The
        // subscription is kept in mCompositeDisposable together with the form subscription.
        mCompositeDisposable.add(
                liveChatController.getUnreadCountStream()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .filter(count -> count == 0 || !liveChatController.isChatOpen())
                        .doOnNext(count -> {
                            Logger.d("OAChat : - Unread count - ".concat(String.valueOf(count)));
                            mView.setUnreadCount(count);
                        })
                        .take(1)
                        .filter(count -> count > 0)
                        .doOnNext(count -> mView.setButtonAlertMode(count))
                        .subscribe(Functions.emptyConsumer())
        );

        // With terms shown, the selection is cleared and the terms view joins the form so that it
        // takes part in the form's validation. Otherwise the form wraps only the submit button.
        if (termsAndConditionsEnabled && !isNullOrEmpty(mView.getTermsUrl())) {
            mView.clearSelection();
            mForm = ConsentForm.builder()
                    .withTermsView(mView.getTermsView())
                    .build(mView.getSubmitButton());
        } else {
            mForm = ConsentForm.builder().build(mView.getSubmitButton());
        }
        // Only true emissions pass. When terms are shown the checkbox must also be checked, so a
        // valid form with the box unchecked maps to false and no upgrade starts.
        mCompositeDisposable.add(
                mForm.observe()
                        .filter(valid -> valid)
                        .map(valid -> {
                            // with terms shown, the form is only valid once the terms are accepted
                            if (termsAndConditionsEnabled && !isNullOrEmpty(mView.getTermsUrl())) {
                                return valid && mView.getTermsView().mCheckbox.checked;
                            }
                            return valid;
                        })
                        .subscribe(valid -> {
                            if (valid) {
                                confirmTariffChange();
                            }
                        })
        );
        // Logs the screen view with no error. A null current plan is reported with null or empty
        // current-plan fields.
        trackScreen("tariff_change_confirmation_screen", mView.getProduct(), mView.getSelectedPlan(), mView.getCurrentPlan(), null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Relies on mForm being built in onCreate; if onResume ran first, mForm would still be
        // null.
        mForm.resume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Connects the chat only when the overlay is enabled, and onStop disconnects under the
        // same condition.
        if(isChatOverlayEnabled()) {
            liveChatController.setConnected(true);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if(isChatOverlayEnabled()) {
            liveChatController.setConnected(false);
        }
    }

    private boolean isChatOverlayEnabled() {
        // Returns false when the live chat settings or the overlay settings are missing; otherwise
        // it returns the tariff overlay flag. Every get() goes through the Dagger Lazy holder,
        // which returns the same provider once it has been resolved.
        return helpSettingsProvider.get().getHelpAndSupportSettings().getLiveChat() != null
                && helpSettingsProvider.get().getHelpAndSupportSettings().getLiveChat().chatOverlay() != null ?
                helpSettingsProvider.get().getHelpAndSupportSettings().getLiveChat().chatOverlay().enableChatOverlayOnTariff() :
                false;
    }

    /**
     * Treats null and "" alike, while a string of only whitespace counts as non-empty.
     */
    private static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

    @Override
    public void hideProgress() {
        // Closes the screen through the router when the view asks to hide progress.
        mRouter.close();
    }

    @Override
    public boolean isLoading() {
        // The result comes straight from the CMS additional-recurrence setting.
        return cmsSettings.isEnableAdditionalRecurrenceOptions();
    }

    @Override
    public void showUpgradeResult(UpgradeTariffResponse result) {
        // Passes the expected completion date from the response to the confirmation screen,
        // together with the phone number, both plans and the product.
        mRouter.openUpgradeConfirmation(mView.getPhoneNumber(), mView.getSelectedPlan(), mView.getCurrentPlan(),
                result.getExpectedCompletionDateTimeObject(),
                mView.getProduct());
    }

    @Override
    public ResultTransformer<UpgradeTariffResponse> getTransformer() {
        NetworkErrorComposerFactory.getInstance();
        // Builds the error-handling transformer from the view context with the io scheduler; the
        // two null arguments are passed as they are.
        return NetworkErrorComposerFactory.compose(
                mView.getViewContext(), null,
                Schedulers.io(), null
        );
    }

    @Override
    public void showError(Throwable e) {
        // Logs the failure screen with the throwable, which trackScreen attaches as errorMessage.
        trackScreen("tariff_change_confirmation_failure_screen", mView.getProduct(), mView.getSelectedPlan(), mView.getCurrentPlan(), e);
    }

    @Override
    public boolean isUpgradeInProgress() {
        return cmsSettings.isHideDiscountedCalculation();
    }

    @Override
    public void onTermsCheckedChanged() {
        // Shows the loading state while the box is unchecked, then asks the form to refresh so
        // that its validity reflects the new checkbox state.
        mView.setLoading(!mView.getTermsView().mCheckbox.checked);
        mForm.refresh();
    }

    @Override
    public void onTermsLinkClicked() {
        mRouter.openUrl(mView.getTermsUrl());
    }

    /**
     * snapshot is the plan under consideration and must be non-null, because its price and name
     * are read directly. offering is the current plan and may be null.
     */
    void trackScreen(String screen, DetailedProduct product, OfferPlan snapshot, OfferPlan offering, Throwable e) {
        // The upsell is the tax-included difference, selected minus current: for example 30.0 -
        // 25.0 = 5.0. It is 0.0 when either price or the current plan is missing.
        double upsellPrice = (snapshot.getPrice() != null && offering != null && offering.getPrice() != null
                ? snapshot.getPrice().getTaxIncludedAmount() - offering.getPrice().getTaxIncludedAmount()
                : 0.0d);
        OfferPlan.Price currentPlanPrice = offering == null ? null : offering.getPrice();
        OfferPlan.Price selectedPrice = snapshot.getPrice();
        AnalyticsEvent event = AnalyticsEvent.create();
        // A null product sends null for both ids and "Unknown" as the service.
        event.params.put("sid", product == null
                ? null
                : IdEncoder.encode(serviceIdHelper, product.getId(), true));
        event.params.put("sid_hash", product == null
                ? null
                : AssetService.hash(product.getId()));
        event.params.put("service", product == null
                ? "Unknown"
                : ServiceEnumMapper.toProductKey(product.getCategory()));
        event.params.put("currentPlanName", offering == null
                ? null
                : offering.getName());
        // A missing current price reports a null amount and an empty currency.
        event.params.put("currentPlanAmount", currentPlanPrice == null
                ? null
                : currentPlanPrice.getTaxIncludedAmount());
        event.params.put("currentPlanCurrency", currentPlanPrice == null
                ? ""
                : currentPlanPrice.getCurrencyCode());
        event.params.put("consideredPlanName", snapshot.getName());
        // A plan order of 2 gives "Option 2"; zero or a negative order gives an empty string.
        event.params.put("consideredPlanOrder", snapshot.getPlanOrder() > 0
                ? "Option " + snapshot.getPlanOrder()
                : "");
        // "True" needs both a base price and a non-empty discount percentage.
        event.params.put("consideredPlanDiscounted", snapshot.getBasePrice() != null && !isNullOrEmpty(snapshot.getDiscountPercentage())
                ? "True"
                : "False");
        event.params.put("discountReason", !isNullOrEmpty(snapshot.getDiscountDescription())
                ? snapshot.getDiscountDescription()
                : "");
        // A missing selected price reports 0.0 and an empty currency, unlike the null amount used
        // for the current plan.
        event.params.put("consideredPlanAmount", selectedPrice == null
                ? 0.0d
                : selectedPrice.getTaxIncludedAmount());
        event.params.put("upsellAmount", upsellPrice);
        event.params.put("consideredPlanCurrency", selectedPrice == null
                ? ""
                : selectedPrice.getCurrencyCode());
        // The error is attached only on the failure path, where showError passes it in.
        if (e != null) {
            event.with("errorMessage", e);
        }
        analyticsTracker.track(screen, event);
    }

    /**
     * Called only from the consent form subscription, after a valid submit with the terms accepted
     * when terms are shown.
     */
    private void confirmTariffChange() {
        // an offering action opens its link instead of ordering the upgrade
        if (mView.getSelectedPlan() != null && mView.getSelectedPlan().getOfferingAction() != null) {
            String actionValue = mView.getSelectedPlan().getOfferingAction().getActionValue();
            // A null or empty action value falls through to the normal upgrade request.
            if (!isNullOrEmpty(actionValue)) {
                mRouter.openUrl(mView.getSelectedPlan().getOfferingAction().getActionValue());
                trackScreen("tariff_change_confirm_clicked", mView.getProduct(), mView.getSelectedPlan(), mView.getCurrentPlan(), null);
                return;
            }
        }
        UpgradeTariffRequest request = new UpgradeTariffRequest();
        request.setNumber(mView.getPhoneNumber());
        // Reads the selected plan without a check; the null test above only guards the offering
        // action branch.
        request.setOfferId(mView.getSelectedPlan().getId());
        request.setServiceId(mView.getServiceId());
        // With null attributes no characteristics are set. With attributes but none enabled, an
        // empty list is set.
        if (mView.getSelectedPlan().getCustomizableAttributes() != null) {
            List<Characteristic> characteristics = new ArrayList<>();
            for (OfferPlan.CustomizableAttribute attribute : mView.getSelectedPlan().getCustomizableAttributes()) {
                if (attribute.isEnabled()) {
                    Characteristic characteristic = new Characteristic();
                    // Takes only the first value of each enabled attribute, so every enabled
                    // attribute needs at least one value.
                    characteristic.setValue(attribute.getAttributeValues().get(0).getValue());
                    characteristic.setName(attribute.getName());
                    characteristics.add(characteristic);
                }
            }
            request.setCharacteristics(characteristics);
        }
        // The outcome is not handled here, and the click is tracked as soon as this call returns.
        mInteractor.upgradeTariff(request);
        trackScreen("tariff_change_confirm_clicked", mView.getProduct(), mView.getSelectedPlan(), mView.getCurrentPlan(), null);
    }

}
