/*
 * Shows the home gateway dashboard. A recycler lists gateway entries, and overlays cover the setup
 * and no-Wi-Fi cases. initPresenter builds the presenter from the injected builder's interactors
 * and providers, and it also creates the shared gateway manager and the list adapter. The
 * presenter then drives the view: it appends or clears list items and switches screen states
 * through renderState. The inner adapter creates item views by view type and attaches per-gateway
 * click listeners. Button listeners send clicks back to the presenter through the static methods.
 */
package com.meldalio.oneapp.homegateway.components.hgwdashboard;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import app.core.R;
import com.meldalio.oneapp.core.widgets.AppSwipeRefreshLayout;
import app.core.R;
import com.meldalio.oneapp.homegateway.components.hgwdashboard.element.ConnectGatewayItemView;
import com.meldalio.oneapp.homegateway.components.hgwdashboard.element.HelpAndSupportItemView;
import com.meldalio.oneapp.homegateway.components.hgwdashboard.element.HgwGatewayItemView;
import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayBuilder;
import com.meldalio.oneapp.homegatewayinterface.data.entity.HomeGateway;

import java.util.List;

import com.meldalio.oneapp.core.widgets.AppButton;
import androidx.recyclerview.widget.RecyclerView;
import app.core.BaseHomeFragment;
import com.meldalio.oneapp.menuinterface.entity.AppMenuItem;
import app.core.BaseListAdapter;
import app.core.ServiceLocator;
import app.core.GatewayManager;
import app.core.HgwDashboardContract;
import app.core.HgwDashboardDataSource;
import app.core.HgwDashboardInteractor;
import app.core.HgwDashboardPresenterImpl;
import app.core.HomeGatewayComponent;
import app.core.HomeGatewayComponents;
import javax.inject.Inject;
import app.core.LanguageService;
import app.core.ListAdapter;
import app.core.ListItem;
import app.core.TrackingScreens;
import app.core.GatewayClickListener;
import app.core.SeeDevicesListener;
import app.core.MoreDataListener;
import app.core.StartSetupListener;
import app.core.HelpListener;
import app.core.WifiSettingsListener;

public class HgwDashboardFragment extends BaseHomeFragment<HgwDashboardContract.Presenter> implements HgwDashboardContract.Display {

    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;

    @BindView(R.id.progress_bar)
    ProgressBar mProgress;

    @BindView(R.id.overlayContainer)
    ScrollView mOverlayContainer;

    @BindView(R.id.setupContainer)
    LinearLayout mSetupContainer;

    @BindView(R.id.wifiDisconnectedContainer)
    LinearLayout mWifiDisconnectedContainer;

    @BindView(R.id.mainContainer)
    FrameLayout mMainContainer;

    @BindView(R.id.helpSupportContainer)
    LinearLayout mHelpSupportContainer;

    @BindView(R.id.helpAndSupport)
    AppButton mHelpAndSupportBtn;

    @BindView(R.id.appSwipeRefreshContainer)
    AppSwipeRefreshLayout mAppSwipeRefreshContainer;

    @Inject
    public IHomeGatewayBuilder mBuilder;

    @Inject
    public LanguageService mLanguageService;

    @BindView(R.id.startSetupButton)
    AppButton mStartSetupBtn;

    @BindView(R.id.openWifiSettings)
    AppButton mOpenWifiSettings;

    /**
     * Passed to every gateway item view the adapter creates, so all of them share one instance.
     */
    private GatewayManager gatewayManager;
    /**
     * setItems, addItem and clearItems all change this adapter's items list, and each one then
     * triggers a full notifyDataSetChanged.
     */
    private ListAdapter    adapter;

    @Override
    public CharSequence getTitle(LanguageService languageService) {
        return languageService.getText(app.core.R.string.homegateway__hgw_overview__title);
    }

    @Override
    public AppMenuItem.MenuItem getMenuItem() {
        return AppMenuItem.MenuItem.OVERVIEW;
    }

    @Override
    public void refreshContent() {
        mPresenter.reload();
    }

    @Override
    public void initPresenter() {
        ((HomeGatewayComponent) ServiceLocator.getComponent()).inject(this);
        HomeGatewayComponents lBuilder = (HomeGatewayComponents) mBuilder;
        // The interactor bundles seven interactors and repositories from the builder. The CMS and
        // help settings are read once here, when the presenter is built.
        setPresenter(new HgwDashboardPresenterImpl(this, new HgwDashboardInteractor(lBuilder.gatewayInteractor, lBuilder
                .wifiInteractor, lBuilder.cpeInteractor, lBuilder.gatewayRepository, lBuilder.rebootInteractor,
                                                                                    lBuilder.restoreInteractor, lBuilder.statusInteractor),
                                                   new HgwDashboardDataSource(getViewContext(), lBuilder),
                                                   lBuilder.navigator,
                                                   lBuilder.resourceProvider,
                                                   lBuilder.cmsProvider.getHomeGatewayCmsSettings(),
                                                   lBuilder.helpProvider.getHelpAndSupportSettings(), lBuilder.analytics));
        gatewayManager = GatewayManager.getInstance(getViewContext());
        // onViewCreated attaches this adapter to the recycler, so it depends on initPresenter
        // having already run.
        adapter = new ListAdapter(new DashboardItemAdapter(getViewContext()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the returned view is attached by the
        // fragment machinery.
        return inflater.inflate(2131493194, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // INIT hides the overlay and the help container before any data arrives. The progress bar
        // and main container are left as the layout defines them.
        renderState(DashboardState.INIT);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getViewContext()));
        mStartSetupBtn.setOnClickListener(new StartSetupListener(this));
        mHelpAndSupportBtn.setOnClickListener(new HelpListener(this));
        mOpenWifiSettings.setOnClickListener(new WifiSettingsListener(this));
    }

    @Override
    public void setItems(List<ListItem> pItems) {
        // Appends to the current items instead of replacing them, so showing a fresh list needs
        // clearItems first. updatePositions numbers the passed items starting from 0.
        adapter.items.addAll(pItems);
        ListAdapter.updatePositions(pItems, 0);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void addItem(ListItem pItem) {
        adapter.items.add(pItem);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void clearItems() {
        adapter.items.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void renderState(DashboardState state) {
        // Each state sets only the views it names, and every other view keeps its previous
        // visibility. For example, WIFI_NOT_CONNECTED after SHOW_PROGRESS leaves the progress bar
        // visible and the main container hidden. HIDE_PROGRESS, CPE_FOUND and NO_CPE_FOUND ask the
        // presenter whether help and support should be shown.
        switch (state) {
            case INIT:
                mOverlayContainer.setVisibility(View.GONE);
                mHelpSupportContainer.setVisibility(View.GONE);

                break;
            case SHOW_PROGRESS:
                mProgress.setVisibility(View.VISIBLE);
                mMainContainer.setVisibility(View.GONE);
                break;
            case HIDE_PROGRESS:
                mProgress.setVisibility(View.GONE);
                mMainContainer.setVisibility(View.VISIBLE);
                mHelpSupportContainer.setVisibility(mPresenter.isHelpSupportAvailable() ? View.VISIBLE : View.GONE);
                break;
            case CPE_FOUND:
                mProgress.setVisibility(View.GONE);
                mMainContainer.setVisibility(View.VISIBLE);
                mHelpSupportContainer.setVisibility(mPresenter.isHelpSupportAvailable() ? View.VISIBLE : View.GONE);
                mAppSwipeRefreshContainer.setVisibility(View.VISIBLE);
                mOverlayContainer.setVisibility(View.GONE);
                break;
            case NO_CPE_FOUND:
                mProgress.setVisibility(View.GONE);
                mMainContainer.setVisibility(View.VISIBLE);
                mOverlayContainer.setVisibility(View.VISIBLE);
                mHelpSupportContainer.setVisibility(mPresenter.isHelpSupportAvailable() ? View.VISIBLE : View.GONE);
                mSetupContainer.setVisibility(View.VISIBLE);
                mWifiDisconnectedContainer.setVisibility(View.GONE);
                mAppSwipeRefreshContainer.setVisibility(View.GONE);
                break;
            case WIFI_NOT_CONNECTED:
                mOverlayContainer.setVisibility(View.VISIBLE);
                mSetupContainer.setVisibility(View.GONE);
                mWifiDisconnectedContainer.setVisibility(View.VISIBLE);
                mAppSwipeRefreshContainer.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void showSnackbar(CharSequence text) {
        // Anchors on the activity's R.id.container view, so the hosting activity must contain it.
        // The message text is then forced to white by finding the snackbar's own text view.
        BaseTransientBottomBar snackbar =
                Snackbar.make(getActivity().findViewById(R.id.container), text, Snackbar.LENGTH_LONG);
        ((TextView) snackbar.getView().findViewById(app.core.R.id.snackbar_text)).setTextColor(Color
                                                                                                                           .WHITE);
        snackbar.show();
    }

    @Override
    public void onNoDataAvailable() {

    }

    @Override
    public TrackingScreens.LoyaltyScreen getScreen() {
        return TrackingScreens.LoyaltyScreen.HOME_GATEWAY;
    }

    // Click handlers invoked by the button listeners
    public static void startSetup(HgwDashboardFragment fragment) {
        // Static so that a listener holding only the fragment can reach its presenter. The two
        // methods below work the same way.
        fragment.mPresenter.startSetup();
    }

    public static void openHelpAndSupport(HgwDashboardFragment fragment) {
        fragment.mPresenter.openHelpAndSupport();
    }

    public static void openWifiSettings(HgwDashboardFragment fragment) {
        fragment.mPresenter.openWifiSettings();
    }

    /**
     * The screen states the presenter passes to renderState.
     */
    public enum DashboardState {
        INIT,
        SHOW_PROGRESS,
        HIDE_PROGRESS,
        WIFI_NOT_CONNECTED,
        NO_CPE_FOUND,
        CPE_FOUND
    }

    /**
     * A non-static inner class, so the item views it creates can use the enclosing fragment's
     * gatewayManager and mPresenter.
     */
    public final class DashboardItemAdapter extends BaseListAdapter {
        public DashboardItemAdapter(Context pContext) {
            super(pContext);
        }

        @Override
        public View createItemView(Context pContext, ListItem.ViewStyle pItemStyle, int pViewType) {
            // View types are compared with numeric layout ids. For example, a type matching none
            // of the three falls back to the base adapter's view.
            if (2131493272 == pViewType) {
                return new HgwGatewayItemView(pContext, gatewayManager);
            } else if (2131493268 == pViewType) {
                return new ConnectGatewayItemView(pContext, mPresenter);
            } else if (2131493267 == pViewType) {
                return new HelpAndSupportItemView(pContext, mPresenter);
            }

            return super.createItemView(pContext, pItemStyle, pViewType);
        }

        @Override
        public void bindItemView(View pItemView, ListItem pItem) {
            super.bindItemView(pItemView, pItem);
            // A null item still gets the base binding but no listeners.
            if (pItem == null) {
                return;
            }

            // Only gateway rows get listeners. Their data must be a HomeGateway, or the cast below
            // throws ClassCastException.
            if (2131493272 == pItem.getViewType()) {
                HgwGatewayItemView gatewayItemView = (HgwGatewayItemView) pItemView;
                HomeGateway gateway = (HomeGateway) pItem.data;

                // Each of the three listeners holds this adapter and the row's gateway, so a click
                // acts on the gateway shown in that row.
                gatewayItemView.setGatewayClickListener(new GatewayClickListener(this, gateway));
                gatewayItemView.setSeeConnectedDevicesClickListener(new SeeDevicesListener(this, gateway));
                gatewayItemView.setMoreDataBtnListener(new MoreDataListener(this, gateway));
            }
        }
    }
}
