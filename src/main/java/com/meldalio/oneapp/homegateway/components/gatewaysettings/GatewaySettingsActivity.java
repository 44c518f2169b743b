/*
 * Settings screen for one gateway, selected by the injected serial, with tabbed detail fragments,
 * an editable name, an internet-access row and a loading state. initPresenter injects the fields
 * and builds the presenter from a model, a data source and the builder's sub-components. onCreate
 * asks the presenter to load the gateway and its details, wires the click handlers and builds the
 * tabs from the presenter's fragments. The presenter reports back through setGatewayName,
 * setLastUpdatedTime, showInternetAccessState and the progress methods. onResume then strips out
 * features the presenter reports as unsupported.
 */
package com.meldalio.oneapp.homegateway.components.gatewaysettings;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.meldalio.oneapp.homegatewayinterface.HgwCategory;
import com.meldalio.oneapp.homegatewayinterface.IGatewayDataManager;
import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayBuilder;
import com.meldalio.oneapp.homegatewayinterface.data.entity.IGateway;
import com.meldalio.oneapp.homegatewayinterface.data.value.Constant;

import app.core.R;

import java.util.List;

import com.meldalio.oneapp.core.base.BaseFragment;
import app.core.ViewContextHelper;
import app.core.LanguageService;
import app.core.SummaryPagerAdapter;
import com.meldalio.oneapp.core.base.BaseActivity;
import app.core.HomeGatewayComponents;
import app.core.GatewaySettingsContract;
import app.core.GatewayDataSource;
import app.core.GatewaySettingsPresenter;
import app.core.GatewaySettingsModel;
import app.core.HomeGatewayInjector;
import app.core.WifiScanSupport;
import javax.inject.Inject;
import javax.inject.Named;

public class GatewaySettingsActivity extends BaseActivity<GatewaySettingsContract.Presenter> implements GatewaySettingsContract.View {

    /**
     * The fields annotated with BindView are assigned by GatewaySettingsActivity_ViewBinding from
     * the layout set in setView.
     */
    @BindView(R.id.tl_navigation)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.appBar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.setting_progressbar)
    ProgressBar mProgressBar;
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.hgw_settings_details_title)
    TextView mGateWayName;
    @BindView(R.id.hgw_settings_details_last_update_time)
    TextView mLastUpdatedTime;
    @BindView(R.id.hgw_settings_details_update_button)
    FrameLayout mBtnEditGatewayName;
    @BindView(R.id.hgw_internet_access_state)
    TextView mWifiStatus;
    @BindView(R.id.hgw_wireless_network_cl)
    RelativeLayout mInternetAccessContainer;
    @BindView(R.id.hgw_internet_access_incompatible_feature)
    TextView mInternetStateInCompatibleFeature;
    @BindView(R.id.iv_arrow_right)
    ImageView mImageArrow;
    @BindView(R.id.image_icon)
    ImageView mImageIcon;
    
    /**
     * Serial of the gateway whose settings are shown. It is passed to both load calls in onCreate.
     */
    @Named(value = "CpeSerial")
    @Inject
    public String mDeviceSerial;

    @Inject
    public IGateway mGateway;

    @Inject
    public IHomeGatewayBuilder mBuilder;

    @Inject
    public IGatewayDataManager mGatewayDataManager;

    @Inject
    public LanguageService mLanguageService;


    @Override
    public void setView() {
        setContentView(2131492982);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must leave the views bound and the presenter set, because every line
        // below uses them.
        super.onCreate(savedInstanceState);
        mTabLayout.setVisibility(View.GONE);

        Bitmap bitmapIcon = WifiScanSupport.getCategoryIcon(ViewContextHelper.getContext(getViewContext()), HgwCategory.GATEWAY);

        // Without a category icon the image view is hidden, so no empty slot is left.
        if (bitmapIcon == null) {
            mImageIcon.setVisibility(View.GONE);
        } else {
            mImageIcon.setImageBitmap(bitmapIcon);
            mImageIcon.setVisibility(View.VISIBLE);
        }

        mPresenter.loadGateway(mDeviceSerial);
        mPresenter.loadGatewayDetails(mDeviceSerial);
        // Tapping the internet-access row reloads. The name button saves whatever text the title
        // view holds at the moment of the click.
        mInternetAccessContainer.setOnClickListener(view -> mPresenter.reload());
        mBtnEditGatewayName.setOnClickListener(view -> mPresenter.saveName(mGateWayName.getText().toString()));
        setupTabs();
    }

    @Override
    public void onResume() {
        super.onResume();

        // onResume runs after onCreate, so these checks override the listeners set there. They
        // only hide views and clear listeners, and nothing here restores them later.
        if (!mPresenter.isInternetAccessSupported()) {
            mInternetStateInCompatibleFeature.setVisibility(View.VISIBLE);
            mImageArrow.setVisibility(View.GONE);
            mWifiStatus.setVisibility(View.GONE);
            mInternetAccessContainer.setOnClickListener(null);
        }

        if (!mPresenter.isGatewayNameEditable()) {
            mBtnEditGatewayName.setVisibility(View.GONE);
            mBtnEditGatewayName.setOnClickListener(null);
        }
    }

    @Override
    public void initPresenter() {
        // Injection fills mBuilder, mGatewayDataManager, mGateway and mLanguageService, so it must
        // come before the cast and before the presenter is built.
        HomeGatewayInjector.getInstance().inject(this);
        HomeGatewayComponents component = (HomeGatewayComponents)this.mBuilder;

        // The same component object is passed whole and also through its wifi, device and status
        // components.
        setPresenter(new GatewaySettingsPresenter(this, new GatewaySettingsModel(getViewContext(), component),
                new GatewayDataSource(this.mGatewayDataManager), component, component.wifiComponent, component.deviceComponent, component.statusComponent, mGateway));
    }

    @Override
    public final void setupTabs() {
        // The presenter decides which fragments exist, and the adapter turns each one into a page.
        List<BaseFragment> fragments = mPresenter.getFragments();
        mViewPager.setAdapter(new SummaryPagerAdapter(getSupportFragmentManager(), fragments, mLanguageService));
        mTabLayout.setupWithViewPager(mViewPager);
        // The tab bar appears only with more than one fragment, so a single fragment is shown as a
        // plain page.
        mTabLayout.setVisibility(fragments.size() > 1 ? View.VISIBLE : View.GONE);

        int count = 0;
        // Titles are set by index, which assumes setupWithViewPager created one tab per fragment.
        // A missing tab would make getTabAt return null.
        for (BaseFragment fragment : fragments) {
            mTabLayout.getTabAt(count).setText(fragment.getTabTitle(this));
            count++;
        }
        // Every page stays loaded: with 3 fragments the limit is 3. With no fragments the limit is
        // 0, and ViewPager treats any value below 1 as its default of 1.
        mViewPager.setOffscreenPageLimit(count);
    }

    @Override
    public final void showInternetAccessState(Constant.BR.InternetAccessState state) {
        // A state with no case leaves the previous text in place, and a null state throws
        // NullPointerException in the switch.
        switch (state) {
            case ENABLED:
                mWifiStatus.setText(mLanguageService.getString(R.string.homegateway__settings__enabled));
                break;
            case DISABLED:
                mWifiStatus.setText(mLanguageService.getString(R.string.homegateway__settings__disabled));
                break;
            case LIMITED:
                mWifiStatus.setText(mLanguageService.getString(R.string.homegateway__settings__limited));
                break;
        }
    }

    @Override
    public final void showProgress() {
        // The whole content is hidden while loading; hideProgress reverses both views.
        coordinatorLayout.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public final void hideProgress() {
        coordinatorLayout.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public final void setGatewayName(String name) {
        // A null or empty name falls back to the gateway's model name, so "" shows modelName().
        if (TextUtils.isEmpty(name)) {
            mGateWayName.setText(mGateway.modelName());
            return;
        }

        mGateWayName.setText(name);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the two codes reach the presenter; the result Intent is not forwarded.
        mPresenter.handleActivityResult(requestCode,resultCode);
    }

    @Override
    public final void setLastUpdatedTime(long updatedTime) {
        // -1 marks an unknown update time and hides the label.
        if (updatedTime == -1) {
            mLastUpdatedTime.setVisibility(View.GONE);
            return;
        }

        mLastUpdatedTime.setVisibility(View.VISIBLE);
        // The formatted time fills the placeholder in the last-updated string.
        mLastUpdatedTime.setText(mLanguageService.getString(R.string.homegateway__settings__last_udpated_time
                , WifiScanSupport.formatTime(mLanguageService, updatedTime)));
    }

    @Override
    public final ViewGroup getFragmentContainer() {
        // Returns null, so this activity offers callers no fragment container.
        return null;
    }
}
