/*
 * Drives what the service widget shows. Lifecycle callbacks and action broadcasts arrive here, and
 * each one builds RemoteViews through the router and pushes them either to every placed widget or
 * to the single widget named in the intent. The shared state object holds each widget's selected
 * service index. Navigation actions move that index, and the interactor persists the change or
 * reloads session data, which calls back into the show-methods. Every view change goes through one
 * helper that records an analytics event before handing the layout to AppWidgetManager.
 */
package app.core;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.meldalio.oneapp.appwidget.component.servicewidget.AppServiceWidgetProvider;
import com.meldalio.oneapp.core.api.exception.RetrofitException;

import java.util.Objects;

public final class ServiceWidgetPresenter extends BasePresenter<WidgetComponent, ServiceWidgetContract.WidgetView, ServiceWidgetContract.WidgetInteractor> implements ServiceWidgetContract.WidgetPresenter {

    protected final AnalyticsTracker analytics;
    protected final Context appContext;

    protected final ServiceWidgetState serviceState;


    /**
     * The interactor gets this presenter at once, so loadData can call back into the show-methods.
     * The component view passed to the base class is null.
     */
    public ServiceWidgetPresenter(Context context, ServiceWidgetInteractor interactor, ServiceWidgetRouter router, ServiceWidgetState state, AnalyticsTracker analyticsTracker) {
        super(null, router, interactor);
        appContext = context;
        mInteractor = interactor;
        mInteractor.setPresenter(this);
        mRouter = router;
        serviceState = state;
        analytics = analyticsTracker;
    }

    /**
     * Dispatches on the intent action. A null action throws NullPointerException from
     * requireNonNull, and an unknown action is ignored. Cases that repaint all widgets ask
     * AppWidgetManager for the provider's ids each time, so widgets added since the last update
     * are included.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = Objects.requireNonNull(intent.getAction());
        switch (action) {
            case "DT_WIDGET_ACTION_logout":
                showLoginWidget();
                return;
            case "DT_WIDGET_ACTION_updateProfileWithoutServices":
                for (int widgetId : AppWidgetManager.getInstance(appContext).getAppWidgetIds(new ComponentName(appContext, AppServiceWidgetProvider.class))) {
                    RemoteViews views = mRouter.buildLaunchView(appContext);
                    mRouter.bindServiceAction(appContext, views, widgetId);
                    updateWidgetView(appContext, views, widgetId, "widget_no_services_connected");
                }
                return;
            case "DT_WIDGET_ACTION_fullErrorWithRetry":
                for (int widgetId : AppWidgetManager.getInstance(appContext).getAppWidgetIds(new ComponentName(appContext, AppServiceWidgetProvider.class))) {
                    RemoteViews views = mRouter.buildRetryView(appContext);
                    mRouter.bindServiceAction(appContext, views, widgetId);
                    updateWidgetView(appContext, views, widgetId, "widget_load_failed_with_retry");
                }
                return;
            case "DT_WIDGET_ACTION_retryProfile":
                showLoadingWidget();
                mInteractor.saveFlag(true);
                return;
            case "DT_WIDGET_ACTION_loadingProductData":
                for (int widgetId : AppWidgetManager.getInstance(appContext).getAppWidgetIds(new ComponentName(appContext, AppServiceWidgetProvider.class))) {
                    // Only widgets whose selected service has the id carried in the intent switch
                    // to loading. The lookup needs a non-null services list and a stored index
                    // inside it.
                    if (serviceState.getServicesList().get(serviceState.getSelectedIndex(widgetId)).getId().equals(intent.getStringExtra("ServicePendingIntentBuilder.productServiceId"))) {
                        RemoteViews currentView = mRouter.buildDefaultView(context);
                        mRouter.bindServiceAction(context, currentView, widgetId);
                        updateWidgetView(context, currentView, widgetId, "widget_loading");
                    }
                }
                return;
            case "DT_WIDGET_ACTION_successProductData":
                for (int widgetId : AppWidgetManager.getInstance(appContext).getAppWidgetIds(new ComponentName(appContext, AppServiceWidgetProvider.class))) {
                    if (serviceState.getServicesList().get(serviceState.getSelectedIndex(widgetId)).getId().equals(intent.getStringExtra("ServicePendingIntentBuilder.productServiceId"))) {
                        // The finished layout arrives as a parcelable extra, and only next-click,
                        // pagination and the page indicator are added before it is pushed. With
                        // selected index 2 of 5 services, pagination and the indicator get 3 and
                        // 5, showing 3/5.
                        RemoteViews currentView = intent.getParcelableExtra("remoteView");
                        mRouter.bindNextClick(context, currentView, widgetId);
                        mRouter.applyPagination(context, currentView, widgetId, serviceState.getSelectedIndex(widgetId)+1, serviceState.getServicesList().size());
                        mRouter.setPageIndicator(currentView, serviceState.getSelectedIndex(widgetId)+1, serviceState.getServicesList().size());
                        updateWidgetView(context, currentView, widgetId, "widget_success_product_data");
                    }
                }
                return;
            case "DT_WIDGET_ACTION_errorProductData":
                for (int widgetId : AppWidgetManager.getInstance(appContext).getAppWidgetIds(new ComponentName(appContext, AppServiceWidgetProvider.class))) {
                    if (serviceState.getServicesList().get(serviceState.getSelectedIndex(widgetId)).getId().equals(intent.getStringExtra("ServicePendingIntentBuilder.productServiceId"))) {
                        // Same steps as the success case, plus a previous-click binding on the
                        // delivered layout.
                        RemoteViews currentView2 = intent.getParcelableExtra("remoteView");
                        mRouter.bindNextClick(context, currentView2, widgetId);
                        mRouter.applyPagination(context, currentView2, widgetId, serviceState.getSelectedIndex(widgetId)+1, serviceState.getServicesList().size());
                        mRouter.setPageIndicator(currentView2, serviceState.getSelectedIndex(widgetId)+1, serviceState.getServicesList().size());
                        mRouter.bindPreviousClick(context, currentView2, widgetId);
                        updateWidgetView(context, currentView2, widgetId, "widget_error_product_data");
                    }
                }
                return;
            case "DT_WIDGET_ACTION_refresh":
                // Each user action records its analytics event before any guard, so clicks that
                // end up changing nothing are still counted.
                analytics.trackEvent("Service Widget", "service_widget_manual_update", AnalyticsEvent.create(), 7);
                // The widget id defaults to 0 when the extra is absent. The guard returns without
                // an update when there is no list or the stored index is past its end.
                int widgetId2 = intent.getIntExtra("ServicePendingIntentBuilder.widgetId", 0);
                if (serviceState.getServicesList() == null || serviceState.getSelectedIndex(widgetId2) >= serviceState.getServicesList().size()) {
                    return;
                }
                ServiceWidgetState serviceWidgetState = serviceState;
                serviceWidgetState.setSelectedIndex(widgetId2, serviceWidgetState.getSelectedIndex(widgetId2));
                // Only this widget switches to the loading layout before the interactor stores its
                // index.
                updateWidgetView(context, mRouter.buildDefaultView(context), widgetId2, "widget_loading");
                mInteractor.saveWidgetIndex(serviceState.getSelectedIndex(widgetId2));
                return;
            case "DT_WIDGET_ACTION_retry":
                analytics.trackEvent("Service Widget", "service_widget_retry", AnalyticsEvent.create(), 7);
                int widgetId3 = intent.getIntExtra("ServicePendingIntentBuilder.widgetId", 0);
                if (serviceState.getServicesList() == null || serviceState.getSelectedIndex(widgetId3) >= serviceState.getServicesList().size()) {
                    return;
                }
                ServiceWidgetState serviceWidgetState2 = serviceState;
                serviceWidgetState2.setSelectedIndex(widgetId3, serviceWidgetState2.getSelectedIndex(widgetId3));
                // Saves the selected service id with true, whereas next and previous navigation
                // save with false.
                mInteractor.saveServiceSelection(serviceState.getServicesList().get(serviceState.getSelectedIndex(widgetId3)).getId(), true);
                return;
            case "DT_WIDGET_ACTION_showNext":
                analytics.trackEvent("Service Widget", "service_widget_show_next", AnalyticsEvent.create(), 7);
                int widgetId4 = intent.getIntExtra("ServicePendingIntentBuilder.widgetId", 0);
                // Next is allowed only while index plus one stays inside the list. With 3 services
                // and index 2, 2 + 1 >= 3, so nothing changes; with index 1 the selection moves to
                // 2.
                if (serviceState.getServicesList() == null || serviceState.getSelectedIndex(widgetId4) + 1 >= serviceState.getServicesList().size()) {
                    return;
                }
                ServiceWidgetState serviceWidgetState3 = serviceState;
                serviceWidgetState3.setSelectedIndex(widgetId4, serviceWidgetState3.getSelectedIndex(widgetId4) + 1);
                mInteractor.saveServiceSelection(serviceState.getServicesList().get(serviceState.getSelectedIndex(widgetId4)).getId(),false);
                return;
            case "DT_WIDGET_ACTION_showPrevious":
                analytics.trackEvent("Service Widget", "service_widget_show_previous", AnalyticsEvent.create(), 7);
                int widgetId5 = intent.getIntExtra("ServicePendingIntentBuilder.widgetId", 0);
                // Previous needs index minus one to be at least 0, so at index 0 nothing happens.
                // Otherwise the service id at the new index is saved.
                if (serviceState.getSelectedIndex(widgetId5) - 1 >= 0) {
                    ServiceWidgetState state = serviceState;
                    state.setSelectedIndex(widgetId5, state.getSelectedIndex(widgetId5) - 1);
                    mInteractor.saveServiceSelection(serviceState.getServicesList().get(serviceState.getSelectedIndex(widgetId5)).getId(),false);
                    return;
                }
                return;
            case "DT_WIDGET_ACTION_softFailed":
                // Unlike showSoftFailWidget, this path builds the error layout without binding a
                // service action.
                int[] allWidgetIds4 = AppWidgetManager.getInstance(appContext).getAppWidgetIds(new ComponentName(appContext, AppServiceWidgetProvider.class));
                for (int widgetId6 : allWidgetIds4) {
                    RemoteViews views2 = mRouter.buildErrorView(context);
                    updateWidgetView(context, views2, widgetId6, "widget_soft_failed");
                }
                return;
            default:
                return;
        }
    }

    /**
     * Records the widget count, then gives every id the state has not seen a starting index of 0
     * and an added event. After that it syncs the state with the current ids and runs loadData,
     * whose result repaints all widgets.
     */
    @Override
    public void onWidgetUpdate() {
        Logger.debug("Service-Widget: Widget is being added / updated");
        AnalyticsTracker analyticsTracker = analytics;
        AnalyticsEvent event = AnalyticsEvent.create();
        String count = String.valueOf(AppWidgetManager.getInstance(appContext).getAppWidgetIds(new ComponentName(appContext, AppServiceWidgetProvider.class)).length);
        event.params.put("widgetCount", count);
        analyticsTracker.trackTestEvent("Service Widget", "test_widget_auto_update", event, true, 7);
        int[] allWidgetIds3 = AppWidgetManager.getInstance(appContext).getAppWidgetIds(new ComponentName(appContext, AppServiceWidgetProvider.class));
        for (int widgetId : allWidgetIds3) {
            if (!serviceState.hasWidget(widgetId)) {
                analytics.trackEvent("Service Widget", "service_widget_added", AnalyticsEvent.create(), 7);
                serviceState.setSelectedIndex(widgetId, 0);
            }
        }
        // Runs after the loop, so new ids already hold index 0 when the state is synced with the
        // current id set.
        serviceState.syncWidgetIds(allWidgetIds3);
        mInteractor.loadData();
    }

    @Override
    public void onWidgetEnabled() {
        Logger.debug("Service-Widget: Enabled");
    }

    @Override
    public void onWidgetDisabled() {
        Logger.debug("Service-Widget: Disabled");
    }

    @Override
    public void onWidgetRemoved() {
        analytics.trackEvent("Service Widget", "service_widget_removed", AnalyticsEvent.create(), 7);
    }

    /**
     * Reached from loadData after a successful token refresh. It only asks the interactor to save
     * a false flag.
     */
    @Override
    public void onLoggedOut() {
        mInteractor.saveFlag(false);
    }

    /**
     * Each show-method builds a fresh layout per widget id, because the service action is bound
     * with that widget's own id.
     */
    @Override
    public void showLoginWidget() {
        int[] allWidgetIds = AppWidgetManager.getInstance(appContext).getAppWidgetIds(new ComponentName(appContext, AppServiceWidgetProvider.class));
        for (int widgetId : allWidgetIds) {
            RemoteViews views = mRouter.buildLoginView(appContext);
            mRouter.bindServiceAction(appContext, views, widgetId);
            updateWidgetView(appContext, views, widgetId, "widget_login");
        }
    }

    @Override
    public void showLoadingWidget() {
        int[] allWidgetIds = AppWidgetManager.getInstance(appContext).getAppWidgetIds(new ComponentName(appContext, AppServiceWidgetProvider.class));
        for (int widgetId : allWidgetIds) {
            RemoteViews views = mRouter.buildDefaultView(appContext);
            mRouter.bindServiceAction(appContext, views, widgetId);
            updateWidgetView(appContext, views, widgetId, "widget_loading");
        }
    }

    @Override
    public void showSoftFailWidget() {
        int[] allWidgetIds = AppWidgetManager.getInstance(appContext).getAppWidgetIds(new ComponentName(appContext, AppServiceWidgetProvider.class));
        for (int widgetId : allWidgetIds) {
            RemoteViews views = mRouter.buildErrorView(appContext);
            mRouter.bindServiceAction(appContext, views, widgetId);
            updateWidgetView(appContext, views, widgetId, "widget_soft_failed");
        }
    }

    /**
     * Every view change passes through here. It logs screenName, records a test analytics event
     * tagged with it, and then replaces the widget's whole layout through updateAppWidget.
     */
    private void updateWidgetView(Context context, RemoteViews views, int widgetId, String screenName) {
        Logger.debug("Service-Widget: Show View : " + screenName);
        AnalyticsTracker analyticsTracker = analytics;
        AnalyticsEvent event = AnalyticsEvent.create();
        event.params.put("identifier", screenName);
        analyticsTracker.trackTestEvent("Service Widget", "test_widget_show_view", event, true, 7);
        AppWidgetManager.getInstance(context).updateAppWidget(widgetId, views);
    }

    /**
     * Returns the API error message for a RetrofitException that carries an apiError. It returns
     * an empty string when that message is null or empty, and null for any other throwable or when
     * apiError is null.
     */
    @Override
    public final String getErrorMessage(Throwable error) {
        if (error instanceof RetrofitException) {
            RetrofitException apiException = (RetrofitException) error;
            if (apiException.apiError != null) {
                String message = apiException.apiError.getMessage();
                if (message == null || message.isEmpty()) {
                    return "";
                }
                return apiException.apiError.getMessage();
            }
        }
        return null;
    }
}
