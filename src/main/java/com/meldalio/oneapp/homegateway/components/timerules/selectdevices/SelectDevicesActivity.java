/*
 * Shows the gateway's hosts as checkboxes so the user can pick devices, then returns the picked
 * ids to the caller as the activity result. initPresenter injects the builder and data manager,
 * then builds a SelectDevicesPresenter with this activity as its view, an interactor over the data
 * manager, and the builder's router. The view methods below are what that presenter calls: loading
 * on and off, showHosts, getSelectedHostIds and finishWithSelectedHosts. Button and checkbox
 * listeners reach the presenter through the two static methods. Each lifecycle override calls its
 * Callback hook before the superclass method.
 */
package com.meldalio.oneapp.homegateway.components.timerules.selectdevices;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.dynatrace.android.callback.Callback;
import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.homegateway.components.widget.AppCheckboxView;
import com.meldalio.oneapp.homegatewayinterface.IGatewayDataManager;
import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayBuilder;
import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.Host;

import app.core.R;

import java.util.ArrayList;
import java.util.List;

import com.meldalio.oneapp.core.widgets.AppButton;
import app.core.HomeGatewayComponents;
import app.core.SelectDevicesContract;
import app.core.OnBackToRuleClickListener;
import app.core.OnHostCheckedListener;
import app.core.SelectDevicesPresenter;
import app.core.SelectDevicesInteractor;
import app.core.HomeGatewayInjector;
import javax.inject.Inject;

public class SelectDevicesActivity extends BaseActivity<SelectDevicesContract.Presenter> implements SelectDevicesContract.View {
    @BindView(2131296519)
    AppButton mBackToRuleBtn;
    @BindView(2131296825)
    LinearLayout mDevicesContainer;
    @Inject
    public IHomeGatewayBuilder mBuilder;
    @BindView(2131297633)
    LinearLayout mMainContainer;
    @Inject
    public IGatewayDataManager mGatewayDataManager;
    @BindView(app.core.R.id.progress_bar)
    ProgressBar mProgressBar;

    @Override
    public void setView() {
        setContentView(2131493077);
    }

    @Override
    public void initPresenter() {
        // Injection must run first: the next two lines read mBuilder and mGatewayDataManager,
        // which are still null before it.
        HomeGatewayInjector.getComponent().inject(this);
        // The cast assumes the injected builder is a HomeGatewayComponents; any other
        // implementation throws ClassCastException here.
        HomeGatewayComponents homeGatewayComponents = (HomeGatewayComponents) this.mBuilder;
        IGatewayDataManager iGatewayDataManager = this.mGatewayDataManager;
        setPresenter(new SelectDevicesPresenter(this, new SelectDevicesInteractor(iGatewayDataManager), homeGatewayComponents.router));
    }

    @Override
    public void onCreate(Bundle bundle) {
        Callback.onCreate(this);
        super.onCreate(bundle);
        // mBackToRuleBtn is used after super.onCreate, so view binding must have filled it by then
        // or this throws NullPointerException.
        this.mBackToRuleBtn.setOnClickListener(new OnBackToRuleClickListener(this));
    }

    @Override
    public final void showLoading() {
        // The progress bar and the device list are never
        // shown together.
        this.mProgressBar.setVisibility(View.VISIBLE);
        this.mDevicesContainer.setVisibility(View.GONE);
    }

    @Override
    public final void hideLoading() {
        this.mProgressBar.setVisibility(View.GONE);
        this.mDevicesContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public final void showHosts(List<Host> list) {
        // A null or empty list shows one message view instead of checkboxes. Loading is hidden
        // exactly as in hideLoading.
        if (list == null || list.size() == 0) {
            this.mProgressBar.setVisibility(View.GONE);
            this.mDevicesContainer.setVisibility(View.VISIBLE);
            this.mDevicesContainer.removeAllViews();
            // Inflated without a parent; the addView below attaches it to the container.
            TextView textView = (TextView) getLayoutInflater().inflate(2131493233, null);
            textView.setText(this.mLanguageService.getString(R.string.homegateway__time_rule__select_devices__no_device_to_select, new Object[0]));
            this.mDevicesContainer.addView(textView);
            return;
        }
        // Clearing first lets showHosts run again without stacking old checkboxes or a leftover
        // empty-list message.
        this.mDevicesContainer.removeAllViews();
        for (Host host : list) {
            AppCheckboxView appCheckboxView = new AppCheckboxView(getViewContext());
            // Each box starts checked or not by asking the presenter with the host's unique id.
            // Its listener holds the Host, so a toggle reports that exact host.
            appCheckboxView.bind(host.getHostName(), this.mPresenter.isHostSelected(host.getUniqueHostId()), new OnHostCheckedListener(this, host));
            this.mDevicesContainer.addView(appCheckboxView);
        }
    }

    @Override
    public final ArrayList<String> getSelectedHostIds() {
        // Returns null when the launching intent carries no list under this key.
        return getIntent().getStringArrayListExtra("Extra.SelectedHost");
    }

    @Override
    public final void finishWithSelectedHosts(ArrayList<String> arrayList) {
        Intent intent = new Intent();
        intent.putStringArrayListExtra("Extra.Host", arrayList);
        // The ids go back under "Extra.Host", which is not the key read
        // in getSelectedHostIds.
        setResult(RESULT_OK, intent);
        // setResult runs before finish so the caller receives RESULT_OK together with the list.
        finish();
    }

    // Called by the back-to-rule button's click listener.
    public static void onBackToRuleClicked(SelectDevicesActivity activity) {
        activity.mPresenter.onBackToRuleClicked();
    }

    // Called by a host checkbox when its checked state changes.
    public static void onHostChecked(SelectDevicesActivity activity, Host host, boolean checked) {
        activity.mPresenter.onHostChecked(host, checked);
    }

    @Override
    public void onDestroy() {
        Callback.onDestroy(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        Callback.onPause(this);
        super.onPause();
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        Callback.onPostCreate(this);
        super.onPostCreate(bundle);
    }

    @Override
    public void onPostResume() {
        Callback.onPostResume(this);
        super.onPostResume();
    }

    @Override
    public void onRestart() {
        Callback.onRestart(this);
        super.onRestart();
    }

    @Override
    public void onResume() {
        Callback.onResume(this);
        super.onResume();
    }

    @Override
    public void onStart() {
        Callback.onStart(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        Callback.onStop(this);
        super.onStop();
    }
}
