/*
 * Drives a seamless-connectivity card with a speedometer dial, a rotating needle and several
 * message containers. On init it injects dependencies, builds a presenter from an interactor and a
 * mapper, and sets the needle's pivot once layout gives it a real size. setContainerEnabled
 * combines the inherited status with presenter flags and the network type to choose which
 * containers show, what text they carry, and which listener the single action button gets. Each
 * state also writes its status and button text into the injected SeamlessConnectivityData.
 * setSignalStrength turns the needle only while it is visible, so toggleSpeedometerView must have
 * enabled the dial first.
 */
package com.meldalio.oneapp.seamlessconnectivity.components.managesctechnicaldetailswidget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meldalio.oneapp.seamlessconnectivity.components.basewidget.BaseWidget;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.SC.ISeamlessConnectivity;

import de.meldalio.collect.models.network.NetworkType;

import app.core.R;

import com.meldalio.oneapp.core.widgets.AppButton;
import app.core.AnalyticsUtil;
import app.core.SeamlessConnectivityInjector;
import app.core.ServiceLocator;
import androidx.core.content.ContextCompat;
import app.core.IneligibleActionListener;
import javax.inject.Inject;
import app.core.LanguageService;
import app.core.ReadMoreClickListener;
import app.core.SeamlessConnectivityBuilder;
import app.core.TechnicalDetailsCardContract;
import app.core.SeamlessConnectivityData;
import app.core.SeamlessConnectivityInteractor;
import app.core.SeamlessConnectivityMapper;
import app.core.SeamlessConnectivityPresenter;
import app.core.SuspendedActionListener;
import app.core.WifiOffActionListener;
import app.core.ErrorContract;
import app.core.Logger;

public class ManageSCTechnicalDetailsWidget extends BaseWidget<TechnicalDetailsCardContract.Presenter> implements TechnicalDetailsCardContract.View, ErrorContract {

    /**
     * Shared data object that each state branch writes into: network type, status text, button
     * text and signal strength.
     */
    @Inject
    public SeamlessConnectivityData mSeamlessConnectivityData;

    @BindView(R.id.technical_detail_speedometer_sc)
    ImageView mSpeedometer;

    @BindView(R.id.needle_enabled)
    ImageView needleEnabled;

    @BindView(R.id.needle_disabled)
    ImageView needleDisabled;

    @BindView(R.id.technical_details_try_again_container)
    View mActiveContainer;

    @BindView(R.id.speedometer_signal_strength)
    TextView mSignalStrength;

    @BindView(R.id.technical_detail_sc_network_name)
    TextView mNetworkName;

    @BindView(R.id.technical_details_consent_container_defaultText)
    View mInactiveContainer;

    @BindView(R.id.technical_details_consent_container_first_time)
    View mFirstTimeContainer;

    @BindView(R.id.technical_details_consent_container_first_time_description)
    TextView mFirstTimeText;

    @BindView(R.id.technical_detail_read_more_click_container)
    ViewGroup mReadMoreContainer;

    @Inject
    public AnalyticsUtil mAnalyticsUtil;

    @BindView(R.id.technical_details_consent_action_container)
    View mNotWorkingContainer;

    @BindView(R.id.technical_details_consent_container_defaultText_description)
    TextView mInactiveTextDescription;

    @BindView(R.id.action_button)
    AppButton mInactiveStateActionButton;

    @Inject
    public LanguageService mLanguageService;

    /**
     * Last value passed to setContainerEnabled. It is read only within that same call.
     */
    private boolean scEnabled;

    @Inject
    public SeamlessConnectivityBuilder mSeamlessConnectivityBuilder;

    /**
     * Target needle angle in degrees from the latest setSignalStrength call.
     */
    private float needleRotation;

    /**
     * Kept so a running animation can be cancelled before the next one starts.
     */
    private ObjectAnimator rotationAnimator;

    /**
     * Offset added to every computed needle angle. At 0, the angle comes only from the signal
     * level.
     */
    private float initialAngle = 0.0f;

    /**
     * initView runs here after the base constructor, so every injected field and bound view is
     * ready once construction returns.
     */
    public ManageSCTechnicalDetailsWidget(Context context) {
        super(context);
        initView(context);
    }

    @Override
    public final void initView(Context context) {
        super.initView(context);
        ((SeamlessConnectivityInjector) ServiceLocator.getComponent()).inject(this);

        // The presenter must exist before anything below uses it. The interactor gets the view
        // context plus the builder's service and preferences, and the mapper gets the builder's
        // resources.
        setPresenter(new SeamlessConnectivityPresenter(this,
                new SeamlessConnectivityInteractor(getViewContext(), mSeamlessConnectivityBuilder,
                        mSeamlessConnectivityBuilder.service, mSeamlessConnectivityBuilder.preferences),
                new SeamlessConnectivityMapper(mSeamlessConnectivityBuilder.resources)));
        mFirstTimeText.setText(mLanguageService.getString(R.string.seamless_connectivity__technical_details_card__permissions, new Object[0]));
        mReadMoreContainer.setOnClickListener(new ReadMoreClickListener(this));

        ViewTreeObserver observer = needleEnabled.getViewTreeObserver();
        // Adding a listener to an observer that is no longer alive throws IllegalStateException,
        // so the pivot setup is skipped in that case.
        if (observer.isAlive()) {
            observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @Override
                public void onGlobalLayout() {
                    // Measured size stays 0 until the first layout pass. Waiting for a nonzero
                    // size and then removing the listener means the pivot is set once, after real
                    // measurement.
                    if (needleEnabled.getMeasuredHeight() != 0 && needleEnabled.getMeasuredWidth() != 0) {
                        // The observer is fetched again rather than reusing the captured one,
                        // because a view's observer can be replaced after it is attached.
                        needleEnabled.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        Logger.log("Seamless Connectivity Width " + needleEnabled.getWidth());
                        Logger.log("Seamless Connectivity Height " + needleEnabled.getHeight());
                        Logger.log("Seamless Connectivity Measured Width " + needleEnabled.getMeasuredWidth());
                        Logger.log("Seamless Connectivity Measured Height " + needleEnabled.getMeasuredHeight());
                        Logger.log("Seamless Connectivity Pivot X " + needleEnabled.getPivotX());
                        Logger.log("Seamless Connectivity Pivot Y " + needleEnabled.getPivotY());
                        Logger.log("Seamless Connectivity Drawable X " + needleEnabled.getDrawable().getIntrinsicWidth());
                        Logger.log("Seamless Connectivity Drawable Y " + needleEnabled.getDrawable().getIntrinsicHeight());
                        // Needle pivot point: 45dp x 10dp converted to pixels
                        int px = (int) (Resources.getSystem().getDisplayMetrics().density * 45.0f);
                        int px2 = (int) (Resources.getSystem().getDisplayMetrics().density * 10.0f);
                        Logger.log("Seamless Connectivity dptoPx X " + px);
                        Logger.log("Seamless Connectivity dptoPx Y " + px2);
                        // The int casts truncate. For example, at density 2.625, 45dp gives
                        // 118.125, which becomes 118 px, and 10dp gives 26.25, which becomes 26
                        // px. Rotation then swings the needle about that point.
                        needleEnabled.setPivotX((float) px);
                        needleEnabled.setPivotY((float) px2);
                        Logger.log("Seamless Connectivity Pivot X " + needleEnabled.getPivotX());
                        Logger.log("Seamless Connectivity Pivot Y " + needleEnabled.getPivotY());
                    }
                }
            });
        }

        Logger.log("%s: ManageSCTechnicalDetailsWidget init", "Seamless Connectivity ");
    }

    @Override
    public final int getLayoutId() {
        return R.layout.widget_manage_seamless_connectivity_technical_details;
    }

    @Override
    public final void setContainerEnabled(boolean enabled) {
        // Recomputes the whole card from scratch on each call, so every branch sets the visibility
        // of each container it touches.
        Logger.log("%s: ManageSCTechnicalDetailsWidget updateView %s", "Seamless Connectivity ", Boolean.valueOf(enabled));
        scEnabled = enabled;
        boolean ineligibleState;
        boolean suspendedState;
        NetworkType mNetworkType = presenter.getNetworkType();
        mSeamlessConnectivityData.networkType = mNetworkType.name();
        // status is inherited from the base widget. A null status counts as neither ineligible nor
        // suspended.
        if (status != null) {
            ineligibleState = ISeamlessConnectivity.Status.INELIGIBLE.equals(status);
        } else {
            ineligibleState = false;
        }
        if (status != null) {
            suspendedState = ISeamlessConnectivity.Status.SUSPENDED.equals(status);
        } else {
            suspendedState = false;
        }
        boolean firstTimeState = presenter.isFirstTime();
        boolean wifiOffState = presenter.isWifiOff();
        Logger.log("%s: ManageSCTechnicalDetailsWidget networkType %s", "Seamless Connectivity ", mNetworkType);
        Logger.log("%s: ManageSCTechnicalDetailsWidget mStatus %s", "Seamless Connectivity ", status);
        // The live dial shows only when none of the six blocking conditions holds. Example: not
        // first time, null status, SC enabled, Wi-Fi on and a known network type enable it.
        if (firstTimeState || ineligibleState || suspendedState || !scEnabled || wifiOffState || mNetworkType == NetworkType.UNKNOWN) {
            toggleSpeedometerView(false);
        } else {
            toggleSpeedometerView(true);
        }
        // First-time content wins unless
        // the account is ineligible or suspended.
        mFirstTimeContainer.setVisibility((firstTimeState && !ineligibleState && !suspendedState) ? View.VISIBLE : View.GONE);
        // Alongside the first-time content, the inactive container also shows. Its description is
        // not rewritten here, so it keeps whatever text an earlier call or the layout set.
        if (firstTimeState && !ineligibleState && !suspendedState) {
            mInactiveContainer.setVisibility(View.VISIBLE);
            mNotWorkingContainer.setVisibility(View.GONE);
            mActiveContainer.setVisibility(View.GONE);
        } else if (scEnabled || suspendedState || ineligibleState) {
            // isNetworkError is true only when none of the suspended, ineligible, wifi-off or
            // unknown conditions holds. In that case the active container replaces the inactive
            // and not-working ones.
            boolean isNetworkError = (suspendedState || ineligibleState || wifiOffState || mNetworkType == NetworkType.UNKNOWN) ? false : true;
            mActiveContainer.setVisibility(isNetworkError ? View.VISIBLE : View.GONE);
            mInactiveContainer.setVisibility(isNetworkError ? View.GONE : View.VISIBLE);
            mNotWorkingContainer.setVisibility(isNetworkError ? View.GONE : View.VISIBLE);
            // Ineligible is checked before suspended, then wifi-off, then unknown. Only the first
            // match fills the inactive text and button.
            if (ineligibleState) {
                updateInactiveIneligibleStates();
            } else if (suspendedState) {
                updateInactiveSuspendedStates();
            } else if (wifiOffState) {
                updateWifiOffState();
            } else if (mNetworkType == NetworkType.UNKNOWN) {
                updateWifiOnStateUnknown();
            } else {
                // Reaching this branch implies the dial was just enabled above, so the needle is
                // visible and setSignalStrength will animate it.
                setSignalStrength(presenter.getSignalStrength());
                mNetworkName.setText(presenter.getNetworkName());
            }
        } else {
            // Reached only when SC is disabled, the account is neither ineligible nor suspended,
            // and it is not the first time.
            mInactiveContainer.setVisibility(View.VISIBLE);
            mNotWorkingContainer.setVisibility(View.VISIBLE);
            mActiveContainer.setVisibility(View.GONE);
            updateDisabledState();
        }
    }

    /**
     * Hides the action button and clears buttonText, so the shared data does not keep a label from
     * an earlier state.
     */
    private void updateDisabledState() {
        Logger.log("%s: ManageSCTechnicalDetailsWidget updateDisabledState", "Seamless Connectivity ");
        mSeamlessConnectivityData.statusText = mLanguageService.getString(R.string.seamless_connectivity__technical_details_card__sc_off, new Object[0]).toString();
        mSeamlessConnectivityData.buttonText = "";
        mInactiveTextDescription.setText(mLanguageService.getString(R.string.seamless_connectivity__technical_details_card__sc_off, new Object[0]));
        mInactiveStateActionButton.setVisibility(View.GONE);
    }

    /**
     * Replaces any earlier click listener on the shared action button. The button therefore always
     * acts for the most recently shown state.
     */
    private void updateWifiOffState() {
        Logger.log("%s: ManageSCTechnicalDetailsWidget updateWifiOffState", "Seamless Connectivity ");
        mInactiveTextDescription.setText(mLanguageService.getString(R.string.seamless_connectivity__technical_details_card__wifi_off, new Object[0]));
        mSeamlessConnectivityData.statusText = mLanguageService.getString(R.string.seamless_connectivity__technical_details_card__wifi_off, new Object[0]).toString();
        mInactiveStateActionButton.setText(mLanguageService.getString(R.string.seamless_connectivity__technical_details_card__wifi_off_button, new Object[0]));
        mSeamlessConnectivityData.buttonText = mLanguageService.getString(R.string.seamless_connectivity__technical_details_card__wifi_off_button, new Object[0]).toString();
        mInactiveStateActionButton.setVisibility(View.VISIBLE);
        mInactiveStateActionButton.setOnClickListener(new WifiOffActionListener(this));
    }

    /**
     * In the unknown-network case, the presenter's network name doubles as the message shown and
     * stored as status text.
     */
    private void updateWifiOnStateUnknown() {
        Logger.log("%s: ManageSCTechnicalDetailsWidget updateWifiOnStateUnknown", "Seamless Connectivity ");
        String networkError = presenter.getNetworkName();
        mSeamlessConnectivityData.statusText = networkError;
        mSeamlessConnectivityData.buttonText = "";
        mInactiveTextDescription.setText(networkError);
        mInactiveStateActionButton.setVisibility(View.GONE);
    }

    /**
     * Same pattern as the wifi-off state: it sets the text and button label in both the view and
     * the shared data, then attaches the suspended-state listener.
     */
    private void updateInactiveSuspendedStates() {
        Logger.log("%s: ManageSCTechnicalDetailsWidget updateInactiveSuspendedStates", "Seamless Connectivity ");
        mInactiveTextDescription.setText(mLanguageService.getString(R.string.seamless_connectivity__technical_details_card__suspended, new Object[0]));
        mSeamlessConnectivityData.statusText = mLanguageService.getString(R.string.seamless_connectivity__technical_details_card__suspended, new Object[0]).toString();
        mInactiveStateActionButton.setText(mLanguageService.getString(R.string.seamless_connectivity__technical_details_card__suspended_button, new Object[0]));
        mSeamlessConnectivityData.buttonText = mLanguageService.getString(R.string.seamless_connectivity__technical_details_card__suspended_button, new Object[0]).toString();
        mInactiveStateActionButton.setVisibility(View.VISIBLE);
        mInactiveStateActionButton.setOnClickListener(new SuspendedActionListener(this));
    }

    /**
     * Same pattern, using the ineligible strings and the ineligible-state listener.
     */
    private void updateInactiveIneligibleStates() {
        Logger.log("%s: ManageSCTechnicalDetailsWidget updateInactiveIneligibleStates", "Seamless Connectivity ");
        mInactiveTextDescription.setText(mLanguageService.getString(R.string.seamless_connectivity__technical_details_card__ineligible, new Object[0]));
        mSeamlessConnectivityData.statusText = mLanguageService.getString(R.string.seamless_connectivity__technical_details_card__ineligible, new Object[0]).toString();
        mInactiveStateActionButton.setText(mLanguageService.getString(R.string.seamless_connectivity__technical_details_card__ineligible_button, new Object[0]));
        mSeamlessConnectivityData.buttonText = mLanguageService.getString(R.string.seamless_connectivity__technical_details_card__ineligible_button, new Object[0]).toString();
        mInactiveStateActionButton.setVisibility(View.VISIBLE);
        mInactiveStateActionButton.setOnClickListener(new IneligibleActionListener(this));
    }

    @Override
    public final void onConsentsInfoClicked() {
        // Only records an analytics event and does not involve the presenter.
        mAnalyticsUtil.track("sc_technical_consents_info_clicked");
    }

    @Override
    public void setSignalStrength(Integer signalStrength) {
        // The value is stored in the shared data even when the needle is hidden and no animation
        // runs.
        mSeamlessConnectivityData.signalStrength = String.valueOf(signalStrength);
        Logger.log("Seamless Connectivity  : setSignalStrength " + signalStrength);
        if (this.needleEnabled.getVisibility() == 0) {
            Logger.log("Seamless Connectivity  : setSignalStrength Visible " + signalStrength);
            this.mSignalStrength.setText(this.mLanguageService.getString(presenter.getSignalStrengthLabel(signalStrength), new Object[0]));
            // Each signal level adds 30 degrees. For example, level 3 gives 0 + 3 × 30 = 90
            // degrees.
            this.needleRotation = this.initialAngle + ((float) (signalStrength.intValue() * 30));
            // Cancelling leaves the needle at its current angle. The new single-value animator
            // then animates from there to the new target.
            if (this.rotationAnimator != null && this.rotationAnimator.isRunning()) {
                this.rotationAnimator.cancel();
            }
            Logger.log("Seamless Connectivity  Rotation " + this.needleRotation);
            this.rotationAnimator = ObjectAnimator.ofFloat(this.needleEnabled, "rotation", this.needleRotation);
            this.rotationAnimator.setDuration(500);
            this.rotationAnimator.start();
        }
    }

    /**
     * Exactly one of the two needles is visible, and the dial drawable switches to match.
     */
    private void toggleSpeedometerView(boolean status) {
        Logger.log("%s: ManageSCTechnicalDetailsWidget toggleSpeedometerView %s", "Seamless Connectivity ", Boolean.valueOf(status));
        this.needleEnabled.setVisibility(status ? View.VISIBLE : View.GONE);
        this.needleDisabled.setVisibility(status ? View.GONE : View.VISIBLE);
        if (status) {
            this.mSpeedometer.setImageDrawable(ContextCompat.getDrawable(getViewContext(), R.drawable.sc_speed_meter));
        } else {
            this.mSpeedometer.setImageDrawable(ContextCompat.getDrawable(getViewContext(), R.drawable.sc_speed_meter_disabled));
        }
    }

    /**
     * Static entry points that route each click to the matching presenter action through the
     * widget's presenter.
     */
    public static void handleReadMoreClick(ManageSCTechnicalDetailsWidget widget) {
        widget.presenter.onReadMoreClicked();
    }

    public static void handleIneligibleAction(ManageSCTechnicalDetailsWidget widget) {
        widget.presenter.onIneligibleActionClicked();
    }

    public static void handleSuspendedAction(ManageSCTechnicalDetailsWidget widget) {
        widget.presenter.onSuspendedActionClicked();
    }

    public static void handleWifiOffAction(ManageSCTechnicalDetailsWidget widget) {
        widget.presenter.onWifiOffActionClicked();
    }
}
