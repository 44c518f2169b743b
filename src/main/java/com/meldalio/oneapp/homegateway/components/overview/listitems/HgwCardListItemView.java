/*
 * Shows one gateway card: its name, a host count line, a state icon and an internet on/off switch,
 * all driven by a presenter. The constructor inflates the layout, binds the view fields, injects
 * its dependencies and hands itself to the builder's setupPresenter. bind passes an item to the
 * presenter. The presenter then calls showCard, showLoading, hideLoading, setInternetSwitchState,
 * showInternetError or showPauseDialog. The static methods receive the view as an argument and
 * forward user actions to its presenter. For example, a toggle goes to onInternetToggled. A
 * confirmed pause calls changeInternetAccess(false), and a cancelled one turns the switch back on.
 * A failed change shows a snackbar whose retry repeats the same request.
 */
package com.meldalio.oneapp.homegateway.components.overview.listitems;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldalio.oneapp.core.widgets.AppSwitch;
import com.meldalio.oneapp.core.widgets.popup.AppDialog;
import com.meldalio.oneapp.core.widgets.snackbar.AppSnackbar;
import com.meldalio.oneapp.homegatewayinterface.HgwCategory;
import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayBuilder;

import app.core.R;

import app.core.BackListener;
import app.core.ServiceLocator;
import app.core.ContentClickListener;
import app.core.ContentPaddable;
import app.core.DashboardCardBase;
import app.core.HgwCardItemContract;
import app.core.HgwCardItems;
import app.core.HgwComponent;
import app.core.HomeGatewayComponents;
import app.core.HostsClickListener;
import app.core.ToolbarHelper;
import app.core.InternetToggleListener;
import app.core.LanguageService;
import app.core.LifecycleEvent;
import app.core.PauseConfirmListener;
import app.core.HgwCardRetryListener;
import app.core.WifiScanSupport;
import app.core.ErrorContract;
import io.reactivex.Observable;
import javax.inject.Inject;

public class HgwCardListItemView extends DashboardCardBase implements HgwCardItemContract.View, ContentPaddable, ErrorContract {
    @BindView(R.id.cnt)
    LinearLayout mCnt;
    @BindView(R.id.cnt_inner)
    View mCntInner;
    @BindView(R.id.connected_hosts)
    TextView mConnectedHosts;
    @BindView(R.id.content)
    RelativeLayout mContentContainer;
    @BindView(R.id.image_icon)
    ImageView mDeviceIcon;
    @BindView(R.id.device_name)
    TextView mHgwDeviceName;
    @Inject
    public IHomeGatewayBuilder mHomeGatewayBuilder;
    @BindView(R.id.switch_internet_access)
    AppSwitch mInternetToggle;
    @Inject
    public LanguageService mLanguageService;
    /**
     * Assigned only in setPresenter, and read by every forwarding method below. Calls made before
     * it is set would fail.
     */
    private HgwCardItemContract.Presenter presenter;
    /**
     * Created once in the constructor and passed to getCategoryIcon for the state icon.
     */
    private ToolbarHelper iconContext;

    @Override
    public final void bind(Object obj) {
        // The object must be an HgwCardItems.Item, or the cast throws.
        HgwCardItems.Item item = (HgwCardItems.Item) obj;
        ((HomeGatewayComponents) this.mHomeGatewayBuilder).setupPresenter(this);
        this.presenter.setItem(item);
        // A new listener object replaces the previous one on every bind.
        this.mInternetToggle.setOnCheckedChangeListener(new InternetToggleListener(this));
    }

    @Override
    public final void hideConnectedHosts() {
        this.mConnectedHosts.setVisibility(View.GONE);
    }

    @Override
    public final void showCard(String name, int connectedHosts, boolean internetEnabled) {
        // Both the whole card and its content container are made visible, so a card hidden earlier
        // shows again.
        setVisibility(View.VISIBLE);
        this.mContentContainer.setVisibility(View.VISIBLE);
        this.mHgwDeviceName.setText(name);
        this.mInternetToggle.setChecked(internetEnabled);
        // A host count of -1 hides the host line. The text below is still set.
        if (connectedHosts == -1) {
            this.mConnectedHosts.setVisibility(View.GONE);
        } else {
            this.mConnectedHosts.setVisibility(View.VISIBLE);
        }
        // The string is picked by the switch state, and the count is formatted into it. Enabled
        // with 3 hosts gives the active text with 3; disabled gives the paused text.
        this.mConnectedHosts.setText(internetEnabled ? this.mLanguageService.getText(R.string.homegateway__dashboard__connected_devices_active_state, Integer.valueOf(connectedHosts)) : this.mLanguageService.getText(R.string.homegateway__dashboard__connected_devices_paused_state, Integer.valueOf(connectedHosts)));
        this.mContentContainer.setOnClickListener(new ContentClickListener(this));
        // The icon category follows the same flag: OVERVIEW_RESUME when enabled, OVERVIEW_PAUSED
        // otherwise.
        this.mDeviceIcon.setImageBitmap(WifiScanSupport.getCategoryIcon(this.iconContext, internetEnabled ? HgwCategory.OVERVIEW_RESUME : HgwCategory.OVERVIEW_PAUSED));
        this.mConnectedHosts.setOnClickListener(new HostsClickListener(this));
    }

    @Override
    public final void showLoading() {
        AppSwitch mInternetToggle = this.mInternetToggle;
        mInternetToggle.mProgressView.setVisibility(View.VISIBLE);
        // Unlike the progress view in hideLoading, the switch is fully removed while loading.
        mInternetToggle.mSwitch.setVisibility(View.GONE);
    }

    @Override
    public final void showInternetError(boolean requestedState) {
        AppSwitch mInternetToggle = this.mInternetToggle;
        // The progress view keeps its space, so the switch does not shift.
        mInternetToggle.mProgressView.setVisibility(View.INVISIBLE);
        mInternetToggle.mSwitch.setVisibility(View.VISIBLE);
        // The switch is put back to the opposite of the state the failed request asked for.
        this.mInternetToggle.setChecked(!requestedState);
        // The view's context must be an Activity for this cast. The snackbar is attached to that
        // activity's root content view.
        AppSnackbar snackbar = new AppSnackbar(((Activity) getViewContext()).findViewById(android.R.id.content), this.mLanguageService.getText(R.string.homegateway__manage_service__error_changing_internet_access, new Object[0]));
        snackbar.mSnackbar.duration = 0;
        // The listener carries the state that failed, so a retry asks for that same state again.
        snackbar.setAction(R.string.core__common_error__button_retry, new HgwCardRetryListener(this, requestedState));
        snackbar.mSnackbar.show();
    }

    /**
     * A failed pause is retried through requestPause, while a failed resume goes straight to
     * changeInternetAccess(true).
     */
    public static void retryInternetChange(HgwCardListItemView hgwCardListItemView, boolean requestedState) {
        if (!requestedState) {
            hgwCardListItemView.presenter.requestPause();
            return;
        }
        hgwCardListItemView.presenter.changeInternetAccess(true);
    }

    @Override
    public final void hideLoading() {
        AppSwitch mInternetToggle = this.mInternetToggle;
        mInternetToggle.mProgressView.setVisibility(View.INVISIBLE);
        mInternetToggle.mSwitch.setVisibility(View.VISIBLE);
    }

    public static void onContentClicked(HgwCardListItemView hgwCardListItemView) {
        hgwCardListItemView.presenter.openDetails();
    }

    @Override
    public final void showPauseDialog() {
        // Button 1 confirms the pause through PauseConfirmListener, and button 2 goes back through
        // BackListener.
        new AppDialog(getViewContext()).setHeaderText(this.mLanguageService.getText(R.string.homegateway__manage_service__dialog_title_pause_internet_access, new Object[0])).setContentText(this.mLanguageService.getText(R.string.homegateway__manage_service__dialog_content_pause_internet, new Object[0])).setButtonText(1, this.mLanguageService.getText(R.string.homegateway__manage_service__button_pause_internet, new Object[0])).setButtonText(2, this.mLanguageService.getText(R.string.homegateway__manage_service__button_back, new Object[0])).setButtonListener(1, new PauseConfirmListener(this)).setButtonListener(2, new BackListener(this)).show();
    }

    public static void onConnectedHostsClicked(HgwCardListItemView hgwCardListItemView) {
        hgwCardListItemView.presenter.openConnectedHosts();
    }

    public static void confirmPause(HgwCardListItemView hgwCardListItemView) {
        hgwCardListItemView.presenter.changeInternetAccess(false);
    }

    public static void cancelPause(HgwCardListItemView hgwCardListItemView) {
        // Only the switch is reset here. Neither the presenter nor the icon is touched, because
        // the pause was never sent.
        hgwCardListItemView.mInternetToggle.setChecked(true);
    }

    @Override
    public void setInternetSwitchState(boolean enabled) {
        this.mInternetToggle.setChecked(enabled);
        this.mDeviceIcon.setImageBitmap(WifiScanSupport.getCategoryIcon(this.iconContext, enabled ? HgwCategory.OVERVIEW_RESUME : HgwCategory.OVERVIEW_PAUSED));
        // With a count of -1 the line is hidden. Any other count replaces only the text and leaves
        // the line's visibility as it was.
        int hostCount = this.presenter.getConnectedHostsCount();
        if (hostCount == -1) {
            this.mConnectedHosts.setVisibility(View.GONE);
        } else {
            this.mConnectedHosts.setText(enabled ? this.mLanguageService.getText(R.string.homegateway__dashboard__connected_devices_active_state, Integer.valueOf(hostCount)) : this.mLanguageService.getText(R.string.homegateway__dashboard__connected_devices_paused_state, Integer.valueOf(hostCount)));
        }
        // The success message follows the new state: the resumed text when enabled, the paused
        // text when not.
        CharSequence message = enabled ? this.mLanguageService.getText(R.string.homegateway__manage_service__internet_resumed_success_message, new Object[0]) : this.mLanguageService.getText(R.string.homegateway__manage_service__internet_paused_success_message, new Object[0]);
        AppSnackbar snackbar = new AppSnackbar(((Activity) getViewContext()).findViewById(android.R.id.content), message);
        snackbar.mSnackbar.duration = 0;
        snackbar.mSnackbar.show();
    }

    @Override
    public void setContentPadding(int i, int i2, int i3, int i4) {
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    public void setPresenter(HgwCardItemContract.Presenter hgwCardItemContract$Presenter) {
        this.presenter = hgwCardItemContract$Presenter;
    }

    /**
     * The order matters: views are inflated and bound, then injection fills the builder that the
     * following setupPresenter call casts and uses.
     */
    public HgwCardListItemView(Context context) {
        super(context);
        // 2131493557 is the layout of the hgw card
        ButterKnife.bind(inflate(context, 2131493557, this));
        ((HgwComponent) ServiceLocator.getComponent()).inject(this);
        ((HomeGatewayComponents) this.mHomeGatewayBuilder).setupPresenter(this);
        this.iconContext = ToolbarHelper.create(context);
    }

    public static void onInternetToggled(HgwCardListItemView hgwCardListItemView, boolean enabled) {
        hgwCardListItemView.presenter.onInternetToggled(enabled);
    }

    @Override
    public void bindToLifecycle(Observable<LifecycleEvent> observable) {
        // This depends on setPresenter having run; it forwards the stream without keeping a copy.
        this.presenter.bindToLifecycle(observable);
    }
}
