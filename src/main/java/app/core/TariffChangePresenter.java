/*
 * Drives the tariff change selection screen. onCreate either confirms a tariff change container
 * the view already holds or asks the interactor to load one. The loaded detail reaches
 * showTariffDetail, which caches consent, active data, product id and category, then rebuilds the
 * view's items in the card order the CMS settings give. Later calls reuse that cache: showConfirm
 * can copy consent and active data back into a container, and getPartyId, getTariffId and
 * getFirstLoadData return null until showTariffDetail has run. Analytics events share sid,
 * sid_hash and service parameters taken from the view's product, and returnedFromWebview carries a
 * webview link tap into the next screen event.
 */
package app.core;

import io.reactivex.schedulers.Schedulers;


import android.annotation.SuppressLint;

import com.meldalio.oneapp.service.data.entities.service.Product;
import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;
import com.meldalio.oneapp.service.data.entities.service.details.TariffChangeContainer;
import com.meldalio.oneapp.service.data.entities.tariffupgrade.TariffUpgradeDetail;
import com.meldalio.oneapp.service.data.entities.tariffupgrade.UserConsent;
import com.meldalio.oneapp.serviceinterface.cms.IServiceCmsSettings;
import com.meldalio.oneapp.serviceinterface.cms.TariffSelectionTabCardOrder;
import com.meldalio.oneapp.service.data.entities.tariffupgrade.OfferPlan;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.Observable;
import io.reactivex.internal.functions.Functions;

public final class TariffChangePresenter extends BasePresenter<TariffPlansUpgradeContracts.TariffUpgradeView, TariffPlansUpgradeContracts.Router, TariffPlansUpgradeContracts.Interactor> implements TariffPlansUpgradeContracts.Presenter
{
    protected final LanguageService resources;
    protected IServiceCmsSettings cmsSettings;
    protected AnalyticsTracker analytics;
    /**
     * Opaque active data from the last detail shown. getFirstLoadData returns it, and showConfirm
     * writes it back into a container when mustRevert is set.
     */
    protected Object activeData;
    protected AssetService sidProvider;
    /**
     * Set only when the current plan tile is rendered, and never cleared. After a detail without
     * that tile, getTariffId still returns the earlier id, or null if no tile was ever rendered.
     */
    private String currentPlanId;
    protected AnalyticsConfig sidHashProvider;
    /**
     * Category of the last detail. getCurrentTariffCustomize returns this value, not the CMS
     * setting that getCurrentTariffCustomizeSetting reads.
     */
    protected String category;
    protected String productId;
    /**
     * True from a setSelectedId call until the next trackSelectionScreen, which reports it as
     * backFromWebview and then resets it. So only one screen event says True.
     */
    protected boolean returnedFromWebview = false;
    /**
     * Consent from the last detail. showConfirm copies it into the container when mustRevert is
     * set.
     */
    private UserConsent userConsent;

    public TariffChangePresenter(TariffPlansUpgradeContracts.TariffUpgradeView view, TariffPlansUpgradeContracts.Interactor serviceContract, TariffPlansUpgradeContracts.Router router, LanguageService resources, final IServiceCmsSettings settings, final AnalyticsTracker analytics, AnalyticsConfig sidHashProvider, AssetService sidProvider)
    {
        // The base constructor takes the router before the interactor, which is the reverse of
        // this constructor's parameter order.
        super(view, router, serviceContract);
        this.resources = resources;
        cmsSettings = settings;
        this.analytics = analytics;
        this.sidHashProvider = sidHashProvider;
        this.sidProvider = sidProvider;
    }

    @Override
    public final void onCreate()
    {
        super.onCreate();
        // A container already on the view skips loading. It gets the personalized-offer,
        // save-consent and customize flags from CMS (the same values the public getters return)
        // and is confirmed at once.
        if (mView.getTariffChange() != null)
        {
            TariffChangeContainer tariffChange = mView.getTariffChange();
            tariffChange.setCheckPersonalizedOffer(isCheckPersonalizedOffer());
            tariffChange.setEnableSaveConsent(cmsSettings.getMarketingApproval().isEnableSaveTariffConsent());
            tariffChange.setCurrentTariffCustomize(cmsSettings.getCurrentTariffCustomize());
            mInteractor.confirmTariffChange(mView.getTariffChange(), mView.getCustomizeOffer());
        }
        else
        {
            // Without a container, the interactor loads one for the view's customize offer and
            // parameters.
            mInteractor.loadTariffChange(mView.getCustomizeOffer(), mView.getParameters());
        }

        // Any callback emission closes the view through ViewCloseConsumer. An error goes to
        // RxJava's missing-error handler.
        mView.getCallbacks().subscribe(new ViewCloseConsumer(this),
                                       Functions.ON_ERROR_MISSING,
                                       Functions.EMPTY_ACTION,
                                       Functions.emptyConsumer());
    }

    @Override
    public final NetworkErrorComposer<TariffUpgradeDetail> getTariffDetailSource()
    {
        // create is static but reached through the singleton
        NetworkErrorComposerFactory.getInstance();
        // Each call builds a new composer that runs on the io scheduler and whose error action
        // closes the host.
        return NetworkErrorComposerFactory.create(mView.getViewContext(), null, Schedulers.io(),
                                           new ErrorAction("Action.CloseHost"));
    }

    @Override
    public final NetworkErrorComposer<DetailedProduct> getProductSource()
    {
        // Same construction as getTariffDetailSource, typed for product details.
        NetworkErrorComposerFactory.getInstance();
        return NetworkErrorComposerFactory.create(mView.getViewContext(), null, Schedulers.io(),
                                           new ErrorAction("Action.CloseHost"));
    }

    @Override
    public final String getPartyId()
    {
        // Product id cached by showTariffDetail; null before the first detail arrives.
        return productId;
    }

    @Override
    public final String getTariffId()
    {
        return currentPlanId;
    }

    @Override
    public final void setProduct2(final DetailedProduct product)
    {
        mView.setProduct(product);
    }

    @Override
    public final void showNoTariffChange()
    {
        mView.showNoTariffChange();
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        // Nothing is tracked before a detail reaches the view. After that, every resume sends a
        // screen event, and the first one after a webview link reports backFromWebview as True.
        if (mView.getTariffUpgradeDetail() != null)
        {
            trackSelectionScreen(mView.getTariffUpgradeDetail());
        }
    }

    @Override
    public final void setOfferPlanSelected(final OfferPlan offerPlan)
    {
        // Hides loading, passes the plan to the view's offer plan source, then records
        // choose_plan_clicked. The view must already hold a detail here.
        mView.getHostView().showLoading(false);
        mView.getOfferPlanSource().accept(offerPlan);
        TariffUpgradeDetail tariffUpgradeDetail = mView.getTariffUpgradeDetail();
        Product product = mView.getProductValue();
        OfferPlan currentPlan = tariffUpgradeDetail.getCurrentPlan();
        // The position is 1-based within the new plans. Picking id B from [A, B, C] gives 2,
        // reported as Option 2; a plan not in the list gives -1.
        trackPlanEvent("choose_plan_clicked", product, currentPlan, currentPlan == null ? null : currentPlan.getPrice(), offerPlan, findPlanPosition(offerPlan.getId(), tariffUpgradeDetail.getNewPlan()));
    }

    @SuppressLint("CheckResult")
    @Override
    public final void showTariffDetail(TariffUpgradeDetail tariffUpgradeDetail)
    {
        // Cached before the rebuild so that showConfirm, getFirstLoadData, getPartyId and
        // getCurrentTariffCustomize see this detail.
        this.activeData = tariffUpgradeDetail.getActiveData();
        this.userConsent = tariffUpgradeDetail.getUserConsent();
        this.productId = tariffUpgradeDetail.getProductId();
        this.category = tariffUpgradeDetail.getCategory();

        mView.setTariffUpgradeDetail(tariffUpgradeDetail);
        // Items are reset to an empty list, so each call rebuilds the whole screen instead of
        // appending to the previous one.
        mView.setItems(new ArrayList<>());
        mView.addItem(new HeaderItem(R.dimen.HEADER_MARGIN));
        // The contact block adds the current tariff id, between two headers, to the main items.
        // Its category header and tracking task go into a separate list passed to
        // setSelectedItems.
        if (cmsSettings.isTariffContactInfoViewEnabled())
        {
            List<ListItem> list = new ArrayList<>();
            mView.addItem(new HeaderItem(R.dimen.CONTACT_HEADER_MARGIN));
            final String line1 = mView.getCurrentTariffId();
            mView.addItem(new TextItem(line1, R.style.TEXT_STYLE_DEFAULT));
            mView.addItem(new HeaderItem(R.dimen.INFO_HEADER_MARGIN));

            final CharSequence line2;
            // Prepaid and postpaid products each pick their own string; any other category, or no
            // product at all, falls back to the default. The same choice repeats for each
            // category-based text below.
            if (mView.getProductValue() != null) {
                switch (mView.getProductValue().getCategory()) {
                    case MOBILE_PREPAID:
                        line2 = resources.getString(R.string.TARIFF_CHANGE_HEADER_PREPAID);
                        break;
                    case MOBILE_POSTPAID:
                        line2 = resources.getString(R.string.TARIFF_CHANGE_HEADER_POSTPAID);
                        break;
                    default:
                        line2 = resources.getString(R.string.TARIFF_CHANGE_HEADER_DEFAULT);
                        break;
                }
            } else {
                line2 = resources.getString(R.string.TARIFF_CHANGE_HEADER_DEFAULT);
            }

            list.add(new TextItem(line2, R.style.TEXT_STYLE_INFO));
            list.add(new ServicePlansTrackingTask());

            mView.setSelectedItems(list);
        }

        // Tiles follow the CMS card order. Each entry adds its own tile, an entry of any other
        // type adds nothing, and a repeated type adds its tile again.
        for (int i = 0; i < cmsSettings.getTariffSelectionScreen().getTariffSelectionTabCardOrder().size(); i++)
        {
            TariffSelectionTabCardOrder tariffSelectionTabCardOrder = cmsSettings.getTariffSelectionScreen().getTariffSelectionTabCardOrder().get(i);
            if (tariffSelectionTabCardOrder.getType().equals(TariffSelectionTabCardOrder.Type.WHY_TARIFF_CHANGE))
            {
                // Title and text are chosen by product category. Tapping the tile's link opens it
                // through PlanLinkClickListener.
                if (!cmsSettings.getTariffSelectionScreen().isHideWhyTariffChangeTile())
                {
                    CardContent item;

                    CharSequence title = null;
                    if (mView.getProductValue() != null) {
                        switch (mView.getProductValue().getCategory()) {
                            case MOBILE_PREPAID:
                                title = resources.getString(R.string.WHY_TARIFF_CHANGE_TITLE_PREPAID);
                                break;
                            case MOBILE_POSTPAID:
                                title = resources.getString(R.string.WHY_TARIFF_CHANGE_TITLE_POSTPAID);
                                break;
                            default:
                                title = resources.getString(R.string.WHY_TARIFF_CHANGE_TITLE_DEFAULT);
                                break;
                        }
                    } else {
                        title = resources.getString(R.string.WHY_TARIFF_CHANGE_TITLE_DEFAULT);
                    }

                    CharSequence text = null;
                    if (mView.getProductValue() != null) {
                        switch (mView.getProductValue().getCategory()) {
                            case MOBILE_PREPAID:
                                text = resources.getString(R.string.WHY_TARIFF_CHANGE_TEXT_PREPAID);
                                break;
                            case MOBILE_POSTPAID:
                                text = resources.getString(R.string.WHY_TARIFF_CHANGE_TEXT_POSTPAID);
                                break;
                            default:
                                text = resources.getString(R.string.WHY_TARIFF_CHANGE_TEXT_DEFAULT);
                                break;
                        }
                    } else {
                        text = resources.getString(R.string.WHY_TARIFF_CHANGE_TEXT_DEFAULT);
                    }

                    item = new CardContent(new CardContent.InfoTileItemBuilder(title, text, new PlanLinkClickListener(this), true));
                    mView.addItem(item);
                }
            }
            else if (tariffSelectionTabCardOrder.getType().equals(TariffSelectionTabCardOrder.Type.MARKETING_APPROVAL))
            {
                // A consent kind is offered only when the detail makes it available and CMS
                // enables it. For example, one-time available and enabled with permanent disabled
                // gives a config of true and false; if neither qualifies, no tile is added.
                boolean oneTime = tariffUpgradeDetail.isOneTimeConsentAvailable()
                        && cmsSettings.getMarketingApproval().isEnableOneTimeMarketingApprovalForTariff();
                boolean permanent = tariffUpgradeDetail.isPermanentConsentAvailable()
                        && cmsSettings.getMarketingApproval().isEnablePermanentMarketingApprovalForTariff();

                if (oneTime || permanent)
                {
                    mView.addItem(new TariffPlanConfigRequest(new TariffPlanConfigRequest.TariffPlanConfig(oneTime, permanent)));
                }
            }
            else if (tariffSelectionTabCardOrder.getType().equals(TariffSelectionTabCardOrder.Type.CURRENT_PLAN))
            {
                // Needs the tile not to be hidden in CMS and a current plan in the detail. Only
                // this branch updates currentPlanId.
                if (!cmsSettings.getTariffSelectionScreen().isHideCurrentTariffPlanTile() && tariffUpgradeDetail.getCurrentPlan() != null)
                {
                    mView.addItem(new HeaderItem(R.dimen.HEADER_MARGIN));
                    final CharSequence currentPlanTitle;
                    if (mView.getProductValue() != null) {
                        switch (mView.getProductValue().getCategory()) {
                            case MOBILE_PREPAID:
                                currentPlanTitle = resources.getString(R.string.CURRENT_PLAN_TITLE_PREPAID);
                                break;
                            case MOBILE_POSTPAID:
                                currentPlanTitle = resources.getString(R.string.CURRENT_PLAN_TITLE_POSTPAID);
                                break;
                            default:
                                currentPlanTitle = resources.getString(R.string.CURRENT_PLAN_TITLE_DEFAULT);
                                break;
                        }
                    } else {
                        currentPlanTitle = resources.getString(R.string.CURRENT_PLAN_TITLE_DEFAULT);
                    }
                    mView.addItem(new TextItem(currentPlanTitle, R.style.TEXT_STYLE_DEFAULT, (byte) 0));

                    currentPlanId = tariffUpgradeDetail.getCurrentPlan().getId();
                    mView.addItem(new OfferPlanRequest(tariffUpgradeDetail.getCurrentPlan(), true));
                }
            }
            else if (tariffSelectionTabCardOrder.getType().equals(TariffSelectionTabCardOrder.Type.NEW_PLAN))
            {
                // The header is added whether or not there are new plans.
                mView.addItem(new HeaderItem(R.dimen.HEADER_MARGIN));
                if (tariffUpgradeDetail.getNewPlan() != null && !tariffUpgradeDetail.getNewPlan().isEmpty())
                {
                    // With the count header on, the plan count fills the category's format string,
                    // so three plans pass 3 to it.
                    if (cmsSettings.getTariffSelectionScreen().isShowNewPlanCountHeader()) {
                        final CharSequence newPlanCount;
                        int tariffPlanCount = tariffUpgradeDetail.getNewPlan().size();
                        if (mView.getProductValue() != null) {
                            switch (mView.getProductValue().getCategory()) {
                                case MOBILE_PREPAID:
                                    newPlanCount = resources.getString(R.string.NEW_PLAN_COUNT_PREPAID, tariffPlanCount);
                                    break;
                                case MOBILE_POSTPAID:
                                    newPlanCount = resources.getString(R.string.NEW_PLAN_COUNT_POSTPAID, tariffPlanCount);
                                    break;
                                default:
                                    newPlanCount = resources.getString(R.string.NEW_PLAN_COUNT_DEFAULT, tariffPlanCount);
                                    break;
                            }
                        } else {
                            newPlanCount = resources.getString(R.string.NEW_PLAN_COUNT_DEFAULT, tariffPlanCount);
                        }
                        mView.addItem(new TextItem(newPlanCount, R.style.TEXT_STYLE_DEFAULT, (byte) 0));
                    } else {
                        mView.addItem(new TextItem(getEmptyPlansText(), R.style.TEXT_STYLE_DEFAULT, (byte) 0));
                    }
                    // Observable.just emits the whole list as a single item, synchronously on
                    // subscription. So OfferPlansConsumer runs before the offering action below is
                    // checked. An error goes to the missing-error handler.
                    Observable.just(tariffUpgradeDetail.getNewPlan())
                            .subscribe(new OfferPlansConsumer(this),
                                       Functions.ON_ERROR_MISSING,
                                       Functions.EMPTY_ACTION,
                                       Functions.emptyConsumer());
                }
                else
                {
                    // With no new plans (a null list counts as empty), the screen shows the
                    // empty-style text and a tile whose link opens through
                    // ContactLinkClickListener.
                    mView.addItem(new TextItem(getEmptyPlansText(), R.style.TEXT_STYLE_EMPTY, (byte) 0));
                    CharSequence title = resources.getString(R.string.NO_PLANS_TITLE);
                    CharSequence text = resources.getString(R.string.NO_PLANS_ACTION);

                    CardContent item = new CardContent(new CardContent.InfoTileItemBuilder(title, text, new ContactLinkClickListener(this), false));
                    mView.addItem(item);
                }

               // The offering action tile needs a non-null, non-empty action value.
               if (tariffUpgradeDetail.getOfferingAction() != null) {
                   String action = tariffUpgradeDetail.getOfferingAction().getActionValue();
                   boolean notEmptyAction = action != null && !action.isEmpty();
                   if (notEmptyAction)
                   {
                       // A non-null agreed flag decides on its own and shows the tile only when it
                       // is false; a null flag defers to the CMS webview setting. So TRUE hides
                       // the tile whatever CMS says, while null with CMS enabled shows it.
                       boolean webviewEnabled = mView.getAgreedFlag() != null ? !mView.getAgreedFlag() :
                               cmsSettings.isEnableTariffChangeFromWebview();
                       if (webviewEnabled)
                       {
                           mView.addItem(new OfferingActionRequest (tariffUpgradeDetail.getOfferingAction()));
                       }
                   }
               }
                // Loading is hidden and the screen tracked only inside the NEW_PLAN entry. A card
                // order without that entry leaves both undone, and a repeated entry does both
                // twice.
                mView.getHostView().showLoading(false);
                trackSelectionScreen(tariffUpgradeDetail);
            }
        }
    }

    /**
     * Same category rule as the texts above: prepaid or postpaid get their own string, otherwise
     * (or with no product) the default.
     */
    private CharSequence getEmptyPlansText()
    {
        if (mView.getProductValue() == null)
            return resources.getString(R.string.EMPTY_PLANS_DEFAULT);
        switch (mView.getProductValue().getCategory()) {
            case MOBILE_PREPAID:
                return resources.getString(R.string.EMPTY_PLANS_PREPAID);
            case MOBILE_POSTPAID:
                return resources.getString(R.string.EMPTY_PLANS_POSTPAID);
            default:
                return resources.getString(R.string.EMPTY_PLANS_DEFAULT);
        }
    }

    @Override
    public final void showError(final Throwable throwable)
    {
        // Errors are only logged; the view is left as it is.
        Logger.log(throwable);
    }

    // 1-based position of the plan in the list, or -1 if it is not there
    private static int findPlanPosition(final String plusId, final List<OfferPlan> computedOfferPlans)
    {
        // A null or empty list falls through to -1. A plan with a null id in the list would throw,
        // while a null plusId simply matches nothing.
        if (computedOfferPlans != null && !computedOfferPlans.isEmpty())
        {
            int position = 1;
            for (OfferPlan offerPlan : computedOfferPlans)
            {
                if (offerPlan.getId().equals(plusId))
                {
                    return position;
                }
                position++;
            }
        }
        return -1;
    }

    @Override
    public final Object getFirstLoadData()
    {
        // Active data cached by the last showTariffDetail; null before it runs.
        return activeData;
    }

    /** The product whose plans are asked for (the view's). */
    @Override
    public final String getCustomizeOffer()
    {
        return mView.getCustomizeOffer();
    }

    @Override
    public final String getCurrentTariffCustomize()
    {
        // Returns the detail's category cached in showTariffDetail.
        return category;
    }

    @Override
    public final void setSelectedId(final String link)
    {
        // The flag is set after the link opens and before tracking, so the next screen event
        // reports backFromWebview as True.
        mRouter.openUrl(link);
        returnedFromWebview = true;
        Product product = mView.getProductValue();
        AnalyticsEvent analyticsEvent = AnalyticsEvent.create();
        // With no product, sid and sid_hash are null and service is Unknown. The same rule applies
        // to every event built in this class.
        analyticsEvent.params.put("sid", product == null ? null : IdEncoder.encode(sidHashProvider, product.getId(), true));
        analyticsEvent.params.put("sid_hash", product == null ? null : AssetService.hash(product.getId()));
        analyticsEvent.params.put("service", product == null ? "Unknown" : ServiceEnumMapper.toProductKey(product.getCategory()));
        analytics.track("tariff_customization_webview_cta", analyticsEvent);
    }

    @Override
    public final void showConfirm(TariffChangeContainer changeContainer, String selectedId, boolean mustRevert)
    {
        // When mustRevert is set, the container gets back the consent and active data from the
        // last detail before it is confirmed. Otherwise its own values are sent.
        if (mustRevert)
        {
            changeContainer.setUserConsent(userConsent);
            changeContainer.setActiveData(activeData);
        }
        // Loading is shown before confirming. This class hides it only in setOfferPlanSelected and
        // in the NEW_PLAN branch.
        mView.getHostView().showLoading(true);
        mInteractor.confirmTariffChange(changeContainer, selectedId);
    }

    @Override
    public final void setOfferPlan(final OfferPlan offerPlan, final boolean trackOfferPlanClicked)
    {
        // A true flag returns at once. Only a false flag records plan_details_viewed, and in that
        // case the view must already hold a detail.
        if (trackOfferPlanClicked)
        {
            return;
        }
        TariffUpgradeDetail tariffUpgradeDetail = mView.getTariffUpgradeDetail();
        Product product = mView.getProductValue();
        OfferPlan currentPlan = tariffUpgradeDetail.getCurrentPlan();
        // Uses the same 1-based position rule as setOfferPlanSelected.
        trackPlanEvent("plan_details_viewed", product, currentPlan, currentPlan == null ? null : currentPlan.getPrice(), offerPlan, findPlanPosition(offerPlan.getId(), tariffUpgradeDetail.getNewPlan()));
    }

    @Override
    public final boolean isAgreed()
    {
        // Mirrors the CMS additional recurrence options flag.
        return cmsSettings.isEnableAdditionalRecurrenceOptions();
    }

    @Override
    public final void hideProgress()
    {
        // Delegates to the router's hide.
        mRouter.hide();
    }

    @Override
    public final void showLoading3()
    {
        // Records tariff_change_abandoned with Tariff Change Selection as the last step.
        Product product = mView.getProductValue();
        AnalyticsEvent analyticsEvent = AnalyticsEvent.create();
        analyticsEvent.params.put("sid", product == null ? null : IdEncoder.encode(sidHashProvider, product.getId(), true));
        analyticsEvent.params.put("sid_hash", product == null ? null : AssetService.hash(product.getId()));
        analyticsEvent.params.put("service", product == null ? "Unknown" : ServiceEnumMapper.toProductKey(product.getCategory()));
        analyticsEvent.params.put("lastStep", "Tariff Change Selection");
        analytics.track("tariff_change_abandoned", analyticsEvent);
    }

    @Override
    public final boolean isCheckPersonalizedOffer()
    {
        // True when either consent kind is enabled in CMS. onCreate writes this value into a ready
        // container.
        return cmsSettings.getMarketingApproval().isEnableOneTimeMarketingApprovalForTariff() ||
                cmsSettings.getMarketingApproval().isEnablePermanentMarketingApprovalForTariff();
    }

    @Override
    public final boolean isEnableSaveConsent()
    {
        return cmsSettings.getMarketingApproval().isEnableSaveTariffConsent();
    }

    @Override
    public final String getCurrentTariffCustomizeSetting()
    {
        return cmsSettings.getCurrentTariffCustomize();
    }

    @Override
    public final boolean isTariffChangeAllowed()
    {
        // Returns the CMS hide-discounted-calculation flag unchanged.
        return cmsSettings.isHideDiscountedCalculation();
    }

    private void trackSelectionScreen(TariffUpgradeDetail tariffUpgradeDetail)
    {
        // Builds the selection screen event from the detail's current plan and its new plans.
        Product product = mView.getProductValue();
        OfferPlan currentPlan = tariffUpgradeDetail.getCurrentPlan();
        OfferPlan.Price price = currentPlan == null ? null : currentPlan.getPrice();
        AnalyticsEvent analyticsEvent = AnalyticsEvent.create();
        analyticsEvent.params.put("sid", product == null ? null : IdEncoder.encode(sidHashProvider, product.getId(), true));
        analyticsEvent.params.put("sid_hash", product == null ? null : AssetService.hash(product.getId()));
        analyticsEvent.params.put("service", product == null ? "Unknown" : ServiceEnumMapper.toProductKey(product.getCategory()));
        // Without a current plan or price, the name and currency are empty and the amount is null.
        analyticsEvent.params.put("currentPlanName", currentPlan == null ? "" : currentPlan.getName());
        analyticsEvent.params.put("currentPlanAmount", price == null ? null : price.getTaxIncludedAmount());
        analyticsEvent.params.put("currentPlanCurrency", price == null ? "" : price.getCurrencyCode());
        // cntOfOptions is a string: "0" for a null or empty list, otherwise the list size, so four
        // plans give "4".
        analyticsEvent.params.put("cntOfOptions", tariffUpgradeDetail.getNewPlan() == null || tariffUpgradeDetail.getNewPlan().isEmpty() ? "0" :
                Integer.toString(tariffUpgradeDetail.getNewPlan().size()));
        analyticsEvent.params.put("backFromWebview", returnedFromWebview ? "True" : "False");
        analytics.track("tariff_change_selection_screen", analyticsEvent);
        // Reset after tracking so the webview flag covers exactly one screen event.
        returnedFromWebview = false;
    }

    private void trackPlanEvent(String event, Product product, OfferPlan currentPlan, OfferPlan.Price currentPlanPrice, OfferPlan newPlan, int index)
    {
        // upsellAmount is the new plan's tax-included amount minus the current plan's; for
        // example, 30.00 and 25.00 give 5.0. A missing price on either side gives 0.0. A price
        // that is present must carry an amount, since doubleValue is called on it.
        double upsellAmount = newPlan.getPrice() == null || currentPlanPrice == null ? 0.00 :
                newPlan.getPrice().getTaxIncludedAmount().doubleValue() - currentPlanPrice.getTaxIncludedAmount().doubleValue();
        OfferPlan.Price consideredPlanPrice = newPlan.getPrice();
        AnalyticsEvent analyticsEvent = AnalyticsEvent.create();
        analyticsEvent.params.put("sid", product == null ? null : IdEncoder.encode(sidHashProvider, product.getId(), true));
        analyticsEvent.params.put("sid_hash", product == null ? null : AssetService.hash(product.getId()));
        analyticsEvent.params.put("service", product == null ? "Unknown" : ServiceEnumMapper.toProductKey(product.getCategory()));
        analyticsEvent.params.put("currentPlanName", currentPlan == null ? "" : currentPlan.getName());
        analyticsEvent.params.put("currentPlanAmount", currentPlanPrice == null ? null : currentPlanPrice.getTaxIncludedAmount());
        analyticsEvent.params.put("currentPlanCurrency", currentPlanPrice == null ? "" : currentPlanPrice.getCurrencyCode());
        // A position of zero or below (-1 for a plan not in the list) reports an empty order; a
        // position of 2 reports Option 2.
        analyticsEvent.params.put("consideredPlanOrder", index <= 0 ? "" : "Option " + String.valueOf(index));
        analyticsEvent.params.put("consideredPlanName", newPlan.getName());
        analyticsEvent.params.put("consideredPlanAmount", consideredPlanPrice == null ? null : consideredPlanPrice.getTaxIncludedAmount());
        analyticsEvent.params.put("upsellAmount", upsellAmount);
        analyticsEvent.params.put("consideredPlanCurrency", consideredPlanPrice == null ? "" : consideredPlanPrice.getCurrencyCode());
        String discountPercentage = newPlan.getDiscountPercentage();
        // Discounted is True only when there is a base price and a non-empty discount percentage.
        analyticsEvent.params.put("consideredPlanDiscounted", newPlan.getBasePrice() != null && !(discountPercentage == null || discountPercentage.isEmpty()) ? "True" : "False");
        String discountDescription = newPlan.getDiscountDescription();
        // A null or empty description reports an empty reason.
        analyticsEvent.params.put("discountReason", discountDescription == null || discountDescription.isEmpty() ? "" : newPlan.getDiscountDescription());
        analytics.track(event, analyticsEvent);
    }
}
