/*
 * Shows a settings screen for one home-gateway host: a header with its name, icon, IP address and
 * an online switch, above a pager of fragments that the presenter supplies. initPresenter injects
 * dependencies and builds a DeviceSettingsPresenter from them. onCreate then asks that presenter
 * which controls to show and which pages to add. User actions reach the presenter through listener
 * objects that call the static helpers near the end, and the presenter calls back into the view
 * methods to fill in or update the header. Each lifecycle override reports to Callback before
 * handing on to the superclass.
 */
package com.meldalio.oneapp.homegateway.components.device.components.devicesettings;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;

import com.dynatrace.android.callback.Callback;
import com.google.android.material.appbar.AppBarLayout;
import com.meldalio.oneapp.core.widgets.AppSwitch;
import com.meldalio.oneapp.core.widgets.popup.AppDialog;
import com.meldalio.oneapp.homegatewayinterface.IGatewayDataManager;
import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayBuilder;
import com.meldalio.oneapp.homegatewayinterface.data.entity.IGateway;
import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.Host;

import app.core.R;

import java.util.List;

import com.meldalio.oneapp.core.base.BaseFragment;
import app.core.ConnectionToggleListener;
import app.core.DeviceDataSource;
import app.core.DeviceRepository;
import app.core.DeviceSettingsContract;
import app.core.DeviceSettingsPresenter;
import app.core.EditNameListener;
import app.core.HomeGatewayComponents;
import app.core.HomeGatewayInjector;
import app.core.ImageLoader;
import javax.inject.Inject;
import com.meldalio.oneapp.core.base.BaseActivity;
import app.core.RemoveDeviceCancelListener;
import app.core.RemoveDeviceConfirmListener;
import com.google.android.material.snackbar.Snackbar;
import app.core.SummaryPagerAdapter;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import app.core.WifiScanSupport;

public class DeviceSettingsActivity extends BaseActivity<DeviceSettingsContract.Presenter> implements DeviceSettingsContract.View {

    @BindView(2131296925)
    CoordinatorLayout coordinatorLayout;
    /**
     * Set by HomeGatewayInjector in initPresenter and passed to both DeviceDataSource and the
     * presenter, so both work on the same gateway.
     */
    @Inject
    public IGateway gateway;
    @BindView(2131296575)
    FrameLayout mBtnEditDeviceName;
    @BindView(2131296771)
    TextView mConnectionStatus;
    @BindView(2131298314)
    AppSwitch mConnectionToggleSwitch;
    @BindView(2131296817)
    RelativeLayout mContainerConnectionStatus;
    @BindView(2131298393)
    TextView mDeviceIp;
    @BindView(2131298394)
    TextView mDeviceName;
    @BindView(R.id.appBar)
    AppBarLayout mAppBarLayout;
    @Inject
    public IGatewayDataManager mGatewayDataManager;
    @BindView(R.id.image_icon)
    ImageView mImageIcon;
    @Inject
    public IHomeGatewayBuilder mBuilder;
    @BindView(2131297974)
    ProgressBar mProgressBar;
    @BindView(2131298324)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * Created in initPresenter and used by loadDeviceIcon, so it stays null until initPresenter
     * has run.
     */
    private ImageLoader imageLoader;

    @Override
    public void initPresenter() {
        // Injection has to come first, because the builder, data manager and gateway read below
        // are only set by it. The builder is cast to HomeGatewayComponents, which supplies the
        // device API, host provider and event bus, so a builder of any other type fails here with
        // ClassCastException.
        HomeGatewayInjector.getInstance().inject(this);
        this.imageLoader = ImageLoader.create(getViewContext());
        HomeGatewayComponents hgDependencies = (HomeGatewayComponents) mBuilder;
        IGatewayDataManager dataManager = mGatewayDataManager;
        IGateway gateway = this.gateway;
        setPresenter(new DeviceSettingsPresenter(this, new DeviceRepository(getViewContext(), hgDependencies), new DeviceDataSource(hgDependencies.deviceApi, dataManager, gateway), hgDependencies, hgDependencies.hostProvider, hgDependencies.eventBus, gateway));
    }

    @Override
    public void setView() {
        setContentView(2131492961);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Callback.onCreate(this);
        super.onCreate(savedInstanceState);
        // The views and mPresenter are used right after super.onCreate, so the superclass must
        // have bound them and created the presenter by now. The tabs start hidden and are shown
        // again below only when there is more than one page.
        mTabLayout.setVisibility(View.GONE);
        mContainerConnectionStatus.setVisibility(mPresenter.isConnectionStatusVisible() ? View.VISIBLE : View.GONE);
        mConnectionToggleSwitch.setOnCheckedChangeListener(new ConnectionToggleListener(this));
        mBtnEditDeviceName.setVisibility(mPresenter.isEditNameVisible() ? View.VISIBLE : View.GONE);
        mBtnEditDeviceName.setOnClickListener(new EditNameListener(this));
        List<BaseFragment> pages = mPresenter.getPages();
        mViewPager.setAdapter(new SummaryPagerAdapter(getSupportFragmentManager(), pages, mLanguageService));
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setVisibility(pages.size() > 1 ? View.VISIBLE : View.GONE);
        // setupWithViewPager creates one tab per page in page order, so index i matches the i-th
        // fragment. After the loop i equals the page count, so with 3 pages the off-screen limit
        // is 3 and every page stays loaded. With a single page the tab bar stays hidden but its
        // tab still gets the custom view.
        int i = 0;
        for (BaseFragment fragment : pages) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            tab.setCustomView(fragment.createTabView(this));
            i++;
        }
        mViewPager.setOffscreenPageLimit(i);
    }

    @Override
    public final ViewGroup getSnackbarContainer() {
        return null;
    }

    @Override
    public final Host getHost() {
        return (Host) getIntent().getSerializableExtra("host");
    }

    @Override
    public final void showDeviceInfo(String name, int deviceIcon, String ipAddress, boolean isOnline) {
        mDeviceName.setText(name);
        loadDeviceIcon(deviceIcon);
        mDeviceIp.setText(ipAddress);
        mConnectionStatus.setText(isOnline ? mLanguageService.getString(R.string.homegateway__devices__device_settings__enabled, new Object[0]) : mLanguageService.getString(R.string.homegateway__devices__device_settings__disabled, new Object[0]));
        mConnectionToggleSwitch.setChecked(isOnline);
    }

    @Override
    public final void setConnectionStatus(boolean status) {
        mConnectionToggleSwitch.setChecked(status);
        mConnectionStatus.setText(status ? mLanguageService.getString(R.string.homegateway__devices__device_settings__enabled, new Object[0]) : mLanguageService.getString(R.string.homegateway__devices__device_settings__disabled, new Object[0]));
    }

    @Override
    public final void refreshDeviceInfo() {
        if (mPresenter.getDeviceName() != null) {
            mDeviceName.setText(mPresenter.getDeviceName());
        }
        if (mPresenter.getDeviceIcon() != 0) {
            loadDeviceIcon(mPresenter.getDeviceIcon());
        }
    }

    @Override
    public final void showSnackbar(CharSequence message) {
        Snackbar snackbar = Snackbar.make(findViewById(16908290), message, 0);
        ((TextView) snackbar.getView().findViewById(app.core.R.id.snackbar_text)).setTextColor(-1);
        snackbar.show();
    }

    @Override
    public final void showSwitchLoading() {
        mConnectionToggleSwitch.mProgressView.setVisibility(View.VISIBLE);
        mConnectionToggleSwitch.mSwitch.setVisibility(View.GONE);
    }

    @Override
    public final void hideSwitchLoading() {
        mConnectionToggleSwitch.mProgressView.setVisibility(View.INVISIBLE);
        mConnectionToggleSwitch.mSwitch.setVisibility(View.VISIBLE);
    }

    private void loadDeviceIcon(int deviceIcon) {
        // When WifiScanSupport returns no bitmap, the image view is hidden instead of leaving the
        // previous bitmap visible.
        Bitmap icon = WifiScanSupport.loadBitmap(this.imageLoader, deviceIcon, true);
        if (icon == null) {
            mImageIcon.setVisibility(View.GONE);
            return;
        }
        mImageIcon.setImageBitmap(icon);
        mImageIcon.setVisibility(View.VISIBLE);
    }

    /**
     * Called from a listener. When selected is true, the presenter switches the connection on at
     * once. Otherwise a dialog asks whether to remove the device and names the host from the
     * intent extra; button 1 is wired to RemoveDeviceConfirmListener and button 2 to
     * RemoveDeviceCancelListener. The host extra must be present here, because getHostName is
     * called on it without a null check.
     */
    public static void confirmRemoveDevice(DeviceSettingsActivity activity, boolean selected) {
        if (selected) {
            activity.mPresenter.changeConnection(true);
            return;
        }
        new AppDialog(activity.getViewContext()).setHeaderText(activity.mLanguageService.getString(R.string.homegateway__devices__device_settings__device_config__dialog_remove_device_title, new Object[0])).setContentText(activity.mLanguageService.getString(R.string.homegateway__devices__device_settings__device_config__dialog_remove_device_content, ((Host) activity.getIntent().getSerializableExtra("host")).getHostName())).setButtonText(1, activity.mLanguageService.getString(R.string.homegateway__devices__device_settings__device_config__dialog_remove_device_positive_button, new Object[0])).setButtonListener(1, new RemoveDeviceConfirmListener(activity)).setButtonText(2, activity.mLanguageService.getString(R.string.core__app_dialog__button_cancel, new Object[0])).setButtonListener(2, new RemoveDeviceCancelListener(activity)).show();
    }

    public static void onEditDeviceName(DeviceSettingsActivity activity) {
        activity.mPresenter.editDeviceName();
    }

    public static void onConnectionChangeDenied(DeviceSettingsActivity activity) {
        // Asks the presenter to turn the connection off.
        activity.mPresenter.changeConnection(false);
    }

    /**
     * Only sets the switch and status text to the on state; the presenter is not called.
     */
    public static void onConnectionChangeConfirmed(DeviceSettingsActivity activity) {
        activity.setConnectionStatus(true);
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
    public void onPostCreate(Bundle savedInstanceState) {
        Callback.onPostCreate(this);
        super.onPostCreate(savedInstanceState);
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
