/*
 * Shows the hosts known to a home gateway as a list, with a progress bar and an empty placeholder
 * as the other screen states. initPresenter injects dependencies, builds an HgwDevicesPresenter
 * from the gateway, its data manager and the builder's components, and creates the list adapter;
 * onCreate then attaches that adapter to the bound RecyclerView. Of the contract's view methods,
 * showLoading, showContent and showEmpty each leave exactly one of list, placeholder and progress
 * bar visible, while addHosts, addHost and clearHosts edit the adapter's item list and redraw it.
 * Rows come in two view types, plain host rows and host action rows, both built by the inner
 * adapter.
 */
package com.meldalio.oneapp.homegateway.components.device;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.dynatrace.android.callback.Callback;
import com.meldalio.oneapp.homegatewayinterface.IGatewayDataManager;
import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayBuilder;
import com.meldalio.oneapp.homegatewayinterface.data.entity.IGateway;
import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.Host;

import app.core.R;

import java.util.List;

import androidx.recyclerview.widget.RecyclerView;
import app.core.BaseListAdapter;
import app.core.HgwDevicesContract;
import app.core.HgwDevicesPresenter;
import app.core.HgwDevicesRepository;
import app.core.HgwDevicesResources;
import app.core.HomeGatewayComponents;
import app.core.HomeGatewayInjector;
import app.core.HostActionClickListener;
import app.core.HostActionRowView;
import app.core.HostDetailsClickListener;
import app.core.HostRowView;
import app.core.ListAdapter;
import app.core.ListItem;
import com.meldalio.oneapp.core.base.BaseActivity;
import app.core.SharedHelper;
import app.core.WifiScanSupport;
import javax.inject.Inject;
import javax.inject.Named;

public class HgwDevicesActivity extends BaseActivity<HgwDevicesContract.Presenter> implements HgwDevicesContract.View {
    @Inject
    public IHomeGatewayBuilder mBuilder;
    @Named("CpeSerial")
    @Inject
    public String mDeviceSerial;
    @BindView
    LinearLayout mEmptyContainer;
    @Inject
    public IGateway mGateway;
    @Inject
    public IGatewayDataManager mGatewayDataManager;
    @BindView
    RecyclerView mList;
    @BindView
    ProgressBar mProgress;
    /**
     * Created in initPresenter; it must exist before onCreate hands it to the RecyclerView.
     */
    private ListAdapter adapter;
    /**
     * Assigned in initPresenter before the adapter, because every row view the adapter builds
     * receives it.
     */
    private SharedHelper sharedHelper;

    /**
     * Builds and fills the two host row types; any other view type falls through to the base
     * adapter.
     */
    public final class HostListAdapter extends BaseListAdapter {
        public HostListAdapter(Context context) {
            super(context);
        }

        @Override
        public final View createItemView(Context context, ListItem.ViewStyle itemStyle, int viewType) {
            // Only these two resource-id view types get host rows; for anything else the base
            // class decides the view.
            if (2131493327 == viewType) {
                return new HostRowView(context, HgwDevicesActivity.this.sharedHelper);
            }
            if (2131493328 == viewType) {
                return new HostActionRowView(context, HgwDevicesActivity.this.sharedHelper);
            }
            return super.createItemView(context, itemStyle, viewType);
        }

        /**
         * The casts below assume the view was created by createItemView for the same view type.
         */
        @Override
        public final void bindItemView(View view, ListItem listItem) {
            super.bindItemView(view, listItem);
            if (listItem != null) {
                if (2131493327 == listItem.getViewType()) {
                    HostRowView hostRowView = (HostRowView) view;
                    Host host = (Host) listItem.data;
                    // The last item gets no divider.
                    boolean showDivider = !listItem.isLast;
                    hostRowView.mDividerView.setVisibility(showDivider ? View.VISIBLE : View.GONE);
                    if (host != null) {
                        hostRowView.setOnClickListener(new HostDetailsClickListener(this, host));
                        // For example, an unblocked host whose time rules give no text ends up
                        // with its IP address as subtext.
                        CharSequence subtext = WifiScanSupport.formatTimeRules(HgwDevicesActivity.this.mLanguageService, host.getTimeRules());
                        // Blocked hosts, and hosts without formatted time rules, show their IP address
                        if (!host.isBlocked()) {
                            if (subtext == null) {
                                subtext = host.getIpAddress();
                            }
                        } else {
                            subtext = host.getIpAddress();
                        }
                        hostRowView.setSubtext(subtext);
                    }
                } else if (2131493328 == listItem.getViewType()) {
                    HostActionRowView hostActionRowView = (HostActionRowView) view;
                    Host host2 = (Host) listItem.data;
                    boolean showDivider2 = !listItem.isLast;
                    hostActionRowView.mDividerView.setVisibility(showDivider2 ? View.VISIBLE : View.GONE);
                    if (host2 != null) {
                        hostActionRowView.setOnClickListener(new HostActionClickListener(this, host2));
                        // The last argument tells the formatter whether the host is inactive.
                        CharSequence charSequence = WifiScanSupport.formatTimeRulesState(HgwDevicesActivity.this.mLanguageService, host2.getTimeRules(), !host2.isActive());
                        // A blocked host always shows the paused text; an unblocked host shows the
                        // formatted rule state, or the inactive text when the formatter returns
                        // null.
                        if (!host2.isBlocked()) {
                            if (charSequence == null) {
                                charSequence = HgwDevicesActivity.this.mLanguageService.getText(R.string.homegateway__devices__devices_list__inactive, new Object[0]);
                            }
                        } else {
                            charSequence = HgwDevicesActivity.this.mLanguageService.getText(R.string.homegateway__devices__devices_list__paused, new Object[0]);
                        }
                        hostActionRowView.setSubtext(charSequence);
                    }
                }
            }
        }
    }

    /**
     * Returns no container view for this screen.
     */
    @Override
    public final ViewGroup getContainerView() {
        return null;
    }

    @Override
    public final String getModelName() {
        return this.mGateway.modelName();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Each lifecycle override reports the event to the Dynatrace callback before the
        // superclass handles it.
        Callback.onCreate(this);
        super.onCreate(bundle);
        // The list and the adapter are used right after super.onCreate, so both must already be
        // bound and created by that point.
        this.mList.setAdapter(this.adapter);
        this.mList.setLayoutManager(new LinearLayoutManager(this));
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

    @Override
    public void setView() {
        setContentView(2131492986);
    }

    /**
     * Injection has to come first, because every field read below is filled by it.
     */
    @Override
    public void initPresenter() {
        HomeGatewayInjector.get().inject(this);
        // Assumes the injected builder is a HomeGatewayComponents; any other implementation fails
        // this cast with a ClassCastException.
        HomeGatewayComponents homeGatewayComponents = (HomeGatewayComponents) this.mBuilder;
        IGatewayDataManager mGatewayDataManager = this.mGatewayDataManager;
        IGateway mGateway = this.mGateway;
        setPresenter(new HgwDevicesPresenter(this, new HgwDevicesResources(getViewContext(), homeGatewayComponents), new HgwDevicesRepository(mGatewayDataManager, homeGatewayComponents.deviceApi), homeGatewayComponents.uiScheduler, homeGatewayComponents.errorMapper, mGateway));
        this.sharedHelper = SharedHelper.getInstance(getViewContext());
        this.adapter = new ListAdapter(new HostListAdapter(getViewContext()));
    }

    @Override
    public void initToolbar() {
        // Needs the presenter set by initPresenter, and the injected serial for the subtitle and
        // icon.
        setupToolbar(this.mPresenter.getTitle(), this.mPresenter.getSubtitle(this.mDeviceSerial), this.mPresenter.getIcon(this.mDeviceSerial));
    }

    /**
     * Loading hides both the list and the placeholder so that only the progress bar is visible.
     */
    @Override
    public final void showLoading() {
        this.mList.setVisibility(View.GONE);
        this.mEmptyContainer.setVisibility(View.GONE);
        this.mProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public final void showContent() {
        this.mList.setVisibility(View.VISIBLE);
        this.mEmptyContainer.setVisibility(View.GONE);
        this.mProgress.setVisibility(View.GONE);
    }

    @Override
    public final void addHosts(List<ListItem> list) {
        ListAdapter listAdapter = this.adapter;
        listAdapter.items.addAll(list);
        ListAdapter.updatePositions(list, 0);
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public final void clearHosts() {
        ListAdapter listAdapter = this.adapter;
        listAdapter.items.clear();
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public final void addHost(ListItem listItem) {
        ListAdapter listAdapter = this.adapter;
        listAdapter.items.add(listItem);
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public final void showEmpty() {
        this.mList.setVisibility(View.GONE);
        this.mEmptyContainer.setVisibility(View.VISIBLE);
        this.mProgress.setVisibility(View.GONE);
    }

    @Override
    public final void showError(String message) {
        showErrorDialog(message);
    }
}
