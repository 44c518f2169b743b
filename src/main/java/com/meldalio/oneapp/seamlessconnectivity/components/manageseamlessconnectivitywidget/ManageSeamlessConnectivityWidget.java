/*
 * Shows one switch that turns seamless connectivity on or off on the management screen. The
 * constructor binds the layout, injects dependencies and stores the status. It then builds a
 * presenter whose interactor takes the builder's data, and attaches SeamlessSwitchListener to the
 * switch. startLoading disables the switch, shows progress and, 300 ms later, hands the new value
 * to presenter.onToggle. updateView then sets the checked state, re-enables the switch according
 * to the status and hides progress. Turning the switch on asks the host for permissions, and the
 * other callbacks record analytics.
 */
package com.meldalio.oneapp.seamlessconnectivity.components.manageseamlessconnectivitywidget;

import android.annotation.SuppressLint;
import android.content.Context;

import butterknife.BindView;

import com.meldalio.oneapp.core.widgets.AppSwitch;
import com.meldalio.oneapp.seamlessconnectivity.components.basewidget.BaseWidget;
import com.meldalio.oneapp.seamlessconnectivity.data.SeamlessConnectivityAnalytics;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.SC.ISeamlessConnectivity;

import app.core.R;

import java.util.concurrent.TimeUnit;

import app.core.AnalyticsUtil;
import app.core.SeamlessConnectivityComponent;
import app.core.ServiceLocator;
import app.core.ComputationProvider;
import javax.inject.Inject;
import app.core.Logger;
import app.core.ManageSeamlessConnectivityContract;
import app.core.ManageSeamlessConnectivityInteractor;
import app.core.ManageSeamlessConnectivityPresenter;
import io.reactivex.Observable;
import app.core.SeamlessConnectivityBuilder;
import app.core.SeamlessConnectivityHost;
import app.core.SeamlessSwitchListener;
import app.core.ErrorContract;

public class ManageSeamlessConnectivityWidget extends BaseWidget<ManageSeamlessConnectivityContract.Presenter>
        implements ManageSeamlessConnectivityContract.View, ErrorContract {

    @BindView(R.id.switch_button)
    AppSwitch mSwitchButton;
    @Inject
    public SeamlessConnectivityBuilder mSeamlessConnectivityBuilder;
    @Inject
    public SeamlessConnectivityAnalytics mSeamlessConnectivityAnalytics;
    @Inject
    public AnalyticsUtil mAnalyticsUtil;
    /**
     * This field is null until setHost is called, and onActivationRequested dereferences it, so
     * setHost must come first.
     */
    private SeamlessConnectivityHost host;
    private ISeamlessConnectivity.Status initialStatus;

    public ManageSeamlessConnectivityWidget(Context context, ISeamlessConnectivity.Status status) {
        super(context);
        super.initView(context);
        ((SeamlessConnectivityComponent) ServiceLocator.getComponent()).injectWidget(this);
        // The presenter shows the status as it is bound, so the status is set first.
        initialStatus = status;
        // The presenter is built after injection because the interactor reads
        // mSeamlessConnectivityBuilder.data, which is null before it.
        setPresenter(new ManageSeamlessConnectivityPresenter(
                this,
                new ManageSeamlessConnectivityInteractor(mSeamlessConnectivityBuilder.data)));
        mSwitchButton.setOnCheckedChangeListener(new SeamlessSwitchListener(this));
        Logger.debug("%s: ManageSeamlessConnectivityWidget", "Seamless Connectivity ");
    }

    @Override
    public final ISeamlessConnectivity.Status getStatus() {
        return initialStatus;
    }

    @Override
    public final void disableSwitch() {
        mSwitchButton.setEnabled(false);
        mSwitchButton.setChecked(false);

        Logger.debug("%s: ManageSeamlessConnectivityWidget disableSCSwitch", "Seamless Connectivity ");
    }

    @Override
    public final void trackToggledOff() {
        mAnalyticsUtil.track("sc_activation_toggled_off");
    }

    @Override
    public final void trackToggleOffSuccess() {
        mSeamlessConnectivityAnalytics.sendAnalytics("sc_toggle_off_success");
    }

    @Override
    public final void onActivationRequested() {
        mAnalyticsUtil.track("sc_activation_toggled_on");
        Logger.debug("%s: ManageSeamlessConnectivityWidget requestPermissions", "Seamless Connectivity ");
        host.requestPermissions();
    }

    @Override
    public void setHost(SeamlessConnectivityHost host) {
        this.host = host;
    }

    // Shows the progress indicator, then forwards the toggle to the presenter after 300 ms
    @SuppressLint("CheckResult")
    public static void startLoading(ManageSeamlessConnectivityWidget widget, boolean toValue) {
        // The switch is disabled before the wait, so it takes no further input during the 300 ms.
        widget.mSwitchButton.setEnabled(false);
        widget.mSwitchButton.showProgress();
        Logger.debug("%s: ManageSeamlessConnectivityWidget loading started", "Seamless Connectivity ");
        // Observable.timer emits on the computation scheduler by default, and observeOn keeps it
        // there, so onToggle runs on a background thread rather than the main thread.
        Observable
                .timer(300, TimeUnit.MILLISECONDS)
                .observeOn(ComputationProvider.computation())
                .subscribe(v -> onToggleAfterLoading(widget, toValue));
    }

    public static void onToggleAfterLoading(ManageSeamlessConnectivityWidget widget, boolean isChecked) {
        // Uses the inherited presenter field set in the constructor.
        widget.presenter.onToggle(isChecked);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.seamless_connectivity__widget_manage;
    }

    @Override
    public final void updateView(boolean isChecked) {
        Logger.debug("%s: ManageSeamlessConnectivityWidget updateView %s", "Seamless Connectivity ", isChecked);
        ISeamlessConnectivity.Status status = getStatus();
        // The switch is enabled for every status except INELIGIBLE and SUSPENDED, including a null
        // status. For example, SUSPENDED with isChecked=true shows a checked switch that cannot be
        // changed.
        this.mSwitchButton.setEnabled(status != ISeamlessConnectivity.Status.INELIGIBLE && status != ISeamlessConnectivity.Status.SUSPENDED);
        this.mSwitchButton.setChecked(isChecked);
        this.mSwitchButton.hideProgress();
    }

}
