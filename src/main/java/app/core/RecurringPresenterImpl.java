/*
 * Drives the recurring top-ups screen. onCreate starts the interactor, whose stream events arrive
 * here as load started, data loaded or load finished. Each of these updates the view and a LOADING
 * or DONE state, announced through the event bus. Loaded top-ups become numbered list items with a
 * localized period and payment method text and a formatted price. User actions open details with
 * analytics, open contextual help when it exists, or force a reload, and event bus registration
 * follows fragment start, stop, show and hide.
 */
package app.core;

import com.meldalio.oneapp.topup.data.entity.recurring.RecurringTopUp;
import com.meldalio.oneapp.core.data.entity.ContextualHelpItemType;
import com.meldalio.oneapp.core.data.entity.ContextualHelpResponse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RecurringPresenterImpl extends BasePresenter<RecurringContract.RecurringView, RecurringContract.RecurringRouter, RecurringContract.RecurringPresenterHost> implements RecurringContract.RecurringPresenter, LoadableState {
    protected AnalyticsTracker analytics;
    protected DateFormatUtil formatter;
    protected PaymentSettings eventBus;
    protected NotificationService helpSheetNavigator;
    /**
     * Starts as LOADING, so the state reads as loading before the first stream event arrives.
     */
    protected LoadableState.State loadState = LoadableState.State.LOADING;
    protected LanguageService resourceManager;
    protected FeatureManager contextualHelpRepository;

    public RecurringPresenterImpl(RecurringContract.RecurringView recurringView, RecurringContract.RecurringPresenterHost recurringPresenterHost, RecurringContract.RecurringRouter recurringRouter, LanguageService languageService, DateFormatUtil dateFormatUtil, PaymentSettings paymentSettings, AnalyticsTracker analyticsTracker, FeatureManager featureManager, NotificationService notificationService) {
        super(recurringView, recurringRouter, recurringPresenterHost);
        this.resourceManager = languageService;
        this.formatter = dateFormatUtil;
        this.eventBus = paymentSettings;
        this.analytics = analyticsTracker;
        this.contextualHelpRepository = featureManager;
        this.helpSheetNavigator = notificationService;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Calls init on the interactor once the presenter is created; with BaseRecurringPresenter
        // this subscribes to the recurring stream and triggers a load.
        this.mInteractor.init();
    }

    @Override
    public final void onFragmentHidden() {
        // Being hidden or stopped unregisters, and being shown or started registers, so the
        // presenter listens to the bus only while visible.
        this.eventBus.unregister(this);
    }

    @Override
    public final void onFragmentShown() {
        this.eventBus.register(this);
    }

    @Override
    public final void onStart() {
        super.onStart();
        this.eventBus.register(this);
    }

    @Override
    public final void onStop() {
        this.eventBus.unregister(this);
        super.onStop();
    }

    @Override
    public final LoadableState.State getState() {
        return this.loadState;
    }

    @Override
    public final boolean hasContextualHelp() {
        // True only when a help response exists and it holds an item for recurring top-ups.
        return this.contextualHelpRepository.getContextualHelpResponse() != null && this.contextualHelpRepository.getContextualHelpResponse().getContextualHelpItem(ContextualHelpItemType.RECURRING_TOPUPS) != null;
    }

    @Override
    public final void onDataLoaded(List<RecurringTopUp> list) {
        int position;
        String format;
        // A null list is treated the same as an empty one.
        if (list == null || list.isEmpty()) {
            this.mView.showEmpty();
        } else {
            List<ListItem> arrayList = new ArrayList<>();
            Iterator<RecurringTopUp> it = list.iterator();
            // Positions are one-based: the first entry gets 1 and each following entry one more,
            // so three entries get 1, 2 and 3.
            int nextPosition = 1;
            while (it.hasNext()) {
                RecurringTopUp next = it.next();
                String id = next.getId();
                String targetLabel = next.getTargetLabel();
                String targetPhoneNumber = next.getTargetPhoneNumber();
                // Without a period, the recurring text stays null and no payment method label is
                // looked up.
                if (next.getRecurringPeriod() == null) {
                    position = nextPosition;
                    format = null;
                } else {
                    // Localized period name, later combined with the payment method label through
                    // one format string.
                    CharSequence period = this.resourceManager.getString(RecurringPeriodMapper.toResId(next.getRecurringPeriod()), new Object[0]);
                    CharSequence methodLabel;
                    switch (next.getPaymentMethodType()) {
                        case TOKENIZED_CARD:
                            methodLabel = this.resourceManager.getString(R.string.tokenized_card_label, new Object[0]);
                            position = nextPosition;
                            format = this.resourceManager.getString(R.string.recurring_period_format, period, methodLabel).toString();
                            break;
                        case MOBILE_ACCOUNT:
                            methodLabel = this.resourceManager.getString(R.string.mobile_account_label, new Object[0]);
                            position = nextPosition;
                            format = this.resourceManager.getString(R.string.recurring_period_format, period, methodLabel).toString();
                            break;
                        case FIXED_ACCOUNT:
                            methodLabel = this.resourceManager.getString(R.string.fixed_account_label, new Object[0]);
                            position = nextPosition;
                            format = this.resourceManager.getString(R.string.recurring_period_format, period, methodLabel).toString();
                            break;
                        // A payment method type not listed above gives an empty recurring text,
                        // unlike the null used when the period is missing.
                        default:
                            position = nextPosition;
                            format = "";
                            break;
                    }
                }
                // Price text is null when the payable is missing or not valid; otherwise the value
                // and unit are formatted together.
                String payableText = (next.getPayable() == null || !next.getPayable().isValid()) ? null : PriceFormatter.format(next.getPayable().getValue(), next.getPayable().getUnit()).toString();
                // The target phone number fills both the target number and the phone number read
                // by the contact widget.
                arrayList.add(new RecurringContactItem(new RecurringContactItem.ContactItemData(id, targetLabel, targetPhoneNumber, format, payableText, next.getTargetPhoneNumber(), position)));
                nextPosition = position + 1;
            }
            this.mView.showRecurrings(arrayList);
        }
        // Reached for both empty and filled lists, so the state becomes DONE either way.
        this.loadState = LoadableState.State.DONE;
        this.eventBus.notifyStateChanged();
    }

    @Override
    public final void onHelpClicked() {
        ContextualHelpResponse contextualHelpResponse = this.contextualHelpRepository.getContextualHelpResponse();
        // Does nothing when there is no help item for recurring top-ups, the same check
        // hasContextualHelp makes.
        if (contextualHelpResponse == null || contextualHelpResponse.getContextualHelpItem(ContextualHelpItemType.RECURRING_TOPUPS) == null) {
            return;
        }
        this.mRouter.openHelpSheet(contextualHelpResponse.getContextualHelpItem(ContextualHelpItemType.RECURRING_TOPUPS), ContextualHelpItemType.RECURRING_TOPUPS);
    }

    @Override
    public final void onHelpRequested() {
        // Shows help through the notification service rather than the router, passing null for
        // both trailing arguments.
        this.helpSheetNavigator.showContextualHelp(ContextualHelpItemType.RECURRING_TOPUPS, null, null);
    }

    @Override
    public final void onLoadFinished() {
        this.mView.hideLoading();
        this.loadState = LoadableState.State.DONE;
        this.eventBus.notifyStateChanged();
    }

    @Override
    public final void onLoadStarted() {
        this.mView.showLoading();
        this.loadState = LoadableState.State.LOADING;
        this.eventBus.notifyStateChanged();
    }

    @Override
    public final void onRecurringClicked(String id, int position) {
        this.mRouter.openDetails(id);
        AnalyticsTracker analyticsTracker = this.analytics;
        AnalyticsEvent create = AnalyticsEvent.create();
        // The one-based list position is tracked as text under the value parameter; for example, 2
        // becomes "2".
        String valueOf = String.valueOf(position);
        create.params.put("value", valueOf);
        analyticsTracker.track("open_recurring_top_up", create);
    }

    @Override
    public final void onRetry() {
        // Forces a reload rather than relying on cached data.
        this.mInteractor.refresh(true);
    }
}
