/*
 * Shows the gateway's hosts as a list of checkboxes, one per host, plus a select-all checkbox, and
 * passes every toggle to a presenter that decides what to save. initPresenter fills mBuilder and
 * mGatewayDataManager by injection, then builds the presenter from a model over the data manager
 * and the builder's internetAccessService. The presenter drives this screen back through
 * showHosts, updateHostStates, setAllDevicesChecked, showProgress, hideProgress and
 * finishWithSuccess. A host's row reaches the presenter through HostCheckedListener and the static
 * setHostInternetAccess. Each row carries its host's unique id as its tag, which lets later
 * updates find it.
 */
package com.meldalio.oneapp.homegateway.components.gatewaysettings.components.internetaccess;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dynatrace.android.callback.Callback;
import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.homegateway.components.widget.AppCheckboxView;
import com.meldalio.oneapp.homegatewayinterface.IGatewayDataManager;
import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayBuilder;
import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.Host;

import java.util.List;

import com.meldalio.oneapp.core.widgets.SubmitButton;
import app.core.HomeGatewayComponents;
import app.core.HomeGatewayInjector;
import app.core.HostCheckedListener;
import javax.inject.Inject;
import app.core.InternetAccessContract;
import app.core.InternetAccessModel;
import app.core.InternetAccessPresenter;

public class InternetAccessActivity extends BaseActivity<InternetAccessContract.Presenter>
                                    implements InternetAccessContract.View {

    @BindView
    CheckBox mAllDevices;

    @BindView
    LinearLayout mDevicesContainer;

    @BindView
    TextView mEmptyDeviceText;

    @BindView
    LinearLayout mMainContainer;

    @BindView
    ProgressBar mProgressBar;

    @BindView
    SubmitButton mSubmitButton;

    @Inject
    public IHomeGatewayBuilder mBuilder;
    @Inject
    public IGatewayDataManager mGatewayDataManager;


    @Override
    public void setView() {
        setContentView(2131492999);
    }

    @Override
    public void initPresenter() {
        // Injection must come first: both injected fields are read on the next lines and would
        // still be null without it.
        HomeGatewayInjector.getInstance().inject(this);
        HomeGatewayComponents builder;
        // The cast requires the injected builder to be a HomeGatewayComponents, or a
        // ClassCastException is thrown here.
        builder = (HomeGatewayComponents) mBuilder;
        setPresenter(new InternetAccessPresenter(this,
                new InternetAccessModel(mGatewayDataManager),
                builder.internetAccessService));
    }

    @OnClick
    protected void onSelectAllClicked() {
        // The click has already toggled the box, so this sends the new state: unchecked to checked
        // passes true.
        mPresenter.setAllInternetAccess(mAllDevices.isChecked());
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Each lifecycle override calls Callback with this activity before the superclass method.
        Callback.onCreate(this);
        super.onCreate(bundle);
    }

    @Override
    public final void showHosts(List<Host> hosts) {
        // Starts from "list shown, message hidden" and flips both for a null or empty list; in
        // that case the old rows are not removed, only hidden with their container.
        mEmptyDeviceText.setVisibility(View.GONE);
        mDevicesContainer.setVisibility(View.VISIBLE);
        if (hosts == null || hosts.size() == 0) {
            mEmptyDeviceText.setVisibility(View.VISIBLE);
            mDevicesContainer.setVisibility(View.GONE);
            return;
        }
        // Clearing first keeps repeated calls from stacking duplicate rows.
        mDevicesContainer.removeAllViews();

        AppCheckboxView appCheckboxView;
        for (Host host : hosts) {
            appCheckboxView = new AppCheckboxView(getViewContext());
            // The tag is how updateHostStates later matches this row to a host without rebuilding
            // the list.
            appCheckboxView.setTag(host.getUniqueHostId());
            // The listener keeps both this activity and the host, so a toggle on this row can be
            // routed to setHostInternetAccess for exactly that host.
            appCheckboxView.setData(host.getHostName(),
                    host.isInternetEnabled(),
                    new HostCheckedListener(this, host));
            mDevicesContainer.addView(appCheckboxView);
        }
    }

    /**
     * Updates existing rows in place rather than rebuilding them: children that are not
     * AppCheckboxView are skipped, hosts with no matching row are ignored, and rows whose host is
     * absent keep their state. Every row is checked against every host, so 10 rows and 10 hosts
     * mean 100 comparisons.
     */
    @Override
    public final void updateHostStates(List<Host> hosts) {

        View view;
        for (int i = 0; i < mDevicesContainer.getChildCount(); i++) {
            view = mDevicesContainer.getChildAt(i);
            if (!(view instanceof AppCheckboxView)) {
                continue;
            }

            for (Host host : hosts) {
                // The id must equal the tag set in showHosts, including its type, for the row to
                // match.
                if (!host.getUniqueHostId().equals(view.getTag())) {
                    continue;
                }
                AppCheckboxView appCheckboxView = (AppCheckboxView) view;
                boolean internetEnabled = host.isInternetEnabled();
                appCheckboxView.mCheckBox.setChecked(internetEnabled);
                // Bold text marks a host whose internet access is on, plain text one whose access
                // is off.
                appCheckboxView.mCheckboxText.setTypeface(internetEnabled ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            }
        }
    }

    @Override
    public final void setAllDevicesChecked(boolean isChecked) {
        // setChecked does not fire the click listener, so this does not call back into
        // onSelectAllClicked.
        mAllDevices.setChecked(isChecked);
    }

    @Override
    public final SubmitButton getSubmitButton() {
        return mSubmitButton;
    }

    @Override
    public final void finishWithSuccess() {
        // RESULT_OK tells the calling screen that the change went through.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public final void showProgress() {
        // Progress bar and main container are always toggled as a pair, so exactly one of them is
        // visible.
        mProgressBar.setVisibility(View.VISIBLE);
        mMainContainer.setVisibility(View.GONE);
    }

    @Override
    public final void hideProgress() {
        mProgressBar.setVisibility(View.GONE);
        mMainContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Needs mPresenter to be set, meaning initPresenter has run before any row is toggled.
     */
    public static void setHostInternetAccess(InternetAccessActivity activity,
                                             Host host, boolean isChecked) {
        activity.mPresenter.updateHostInternetAccess(host, isChecked);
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
