/*
 * Displays a clickable notifications-management widget and connects it to a presenter. The
 * constructor runs initView, which injects the widget's dependencies and builds a
 * NotificationsInteractor and NotificationsPresenter with this widget as the view. It then
 * installs a NotificationsClickListener. updateView passes the enabled flag on to the base class
 * and to the view itself. onSettingsClicked records an analytics event, and handleClick hands a
 * click to the presenter.
 */
package com.meldalio.oneapp.seamlessconnectivity.components.managescnotificationswidget;

import android.content.Context;

import com.meldalio.oneapp.seamlessconnectivity.components.basewidget.BaseWidget;

import app.core.AnalyticsUtil;
import app.core.SeamlessConnectivityInjector;
import app.core.ServiceLocator;
import app.core.NotificationsClickListener;

import app.core.NotificationsInteractor;
import app.core.NotificationsPresenter;
import app.core.SeamlessConnectivityBuilder;
import io.reactivex.annotations.NonNull;
import app.core.Logger;

public class ManageSCNotificationsWidget extends BaseWidget<NotificationsContract.NotificationsPresenterState> implements NotificationsContract.NotificationsView {
    @NonNull
    public SeamlessConnectivityBuilder mSeamlessConnectivityBuilder;
    @NonNull
    public AnalyticsUtil mAnalyticsUtil;

    public ManageSCNotificationsWidget(Context context) {
        super(context);
        // Runs after super(context), so injection and presenter setup happen on an
        // already-constructed base view.
        initView(context);
        Logger.log("%s: ManageSCNotificationsWidget init", "Seamless Connectivity ");
    }

    @Override
    public final int getLayoutId() {
        return 2131493591;
    }

    @Override
    public final void initView(Context context) {
        super.initView(context);
        ((SeamlessConnectivityInjector) ServiceLocator.getComponent()).inject(this);
        SeamlessConnectivityBuilder seamlessConnectivityBuilder = this.mSeamlessConnectivityBuilder;
        // Each widget gets its own interactor, built from a fresh object that the builder's
        // provider creates.
        NotificationsInteractor notificationsInteractor = new NotificationsInteractor(getViewContext(), seamlessConnectivityBuilder.provider.create());
        NotificationsPresenter notificationsPresenter = new NotificationsPresenter(this, notificationsInteractor);
        setPresenter(notificationsPresenter);
        setOnClickListener(new NotificationsClickListener(this));
    }

    @Override
    public final void updateView(boolean enabled) {
        Logger.log("%s: ManageSCNotificationsWidget updateView %s", "Seamless Connectivity ", Boolean.valueOf(enabled));
        super.updateView(enabled);
        setEnabled(enabled);
    }

    @Override
    public final void onSettingsClicked() {
        // The event name is a fixed string, so the analytics side receives it unchanged on every
        // call.
        this.mAnalyticsUtil.track("sc_notification_settings_clicked");
    }

    // Forwards a click on the widget to its presenter.
    public static void handleClick(ManageSCNotificationsWidget widget) {
        widget.presenter.onWidgetClicked();
    }
}
