/*
 * Shows the PIN card: a switch that mirrors presenter.isPinEnabled, plus change and remove buttons
 * that are visible only while the switch is on. The constructor injects the fields, has the
 * builder attach a ManagePinContract presenter, then installs listeners on the switch and on three
 * click targets. The static handlers forward user actions to the presenter. The presenter pushes
 * its state back through setSwitchChecked, and refresh or a dismissed dialog asks it to reload.
 * Steps it starts are shown as fragments of ManageScreenLockActivity.
 */
package com.meldalio.oneapp.screenlock.components.managepinwidget;

import android.content.Context;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.meldalio.oneapp.screenlock.components.managescreenlock.ManageScreenLockActivity;

import javax.inject.Inject;

import app.core.AnalyticsTracker;
import app.core.ErrorContract;
import app.core.LanguageService;
import app.core.LifecycleEvent;
import app.core.ManagePinCheckedListener;
import app.core.ManagePinContract;
import app.core.ManagePinFirstClickListener;
import app.core.ManagePinSecondClickListener;
import app.core.ManagePinThirdClickListener;
import app.core.R;
import app.core.ScreenLockBuilder;
import app.core.ScreenLockComponent;
import app.core.ScreenLockContract;
import app.core.ScreenLockFactory;
import app.core.ScreenLockTypes;
import app.core.ScreenLockWidgetCard;
import app.core.ServiceLocator;
import io.reactivex.Observable;

/**
 * The PIN card of the screen lock's settings: the switch turns the lock on (set a PIN) or off
 * (remove it), the change button changes the PIN, the row toggles the switch. For the profile's
 * PIN (isProfile) the same steps act on the profile's PIN.
 */
public class ManagePinWidget extends LinearLayout implements ManagePinContract.View2, ScreenLockWidgetCard, ErrorContract {

    @Inject
    public ScreenLockFactory mBuilder;

    @Inject
    public LanguageService mLanguageService;

    @Inject
    public AnalyticsTracker mAnalyticsUtil;

    /**
     * Fixed at construction and only reported back through isProfile and isProfileSet.
     */
    private final boolean isProfile;
    private final boolean isProfileSet;
    private ManagePinContract.Presenter presenter;
    private ScreenLockContract.ScreenLockView listener;
    private ScreenLockTypes.ScreenLockMode state;
    private final CompoundButton lockSwitch;

    public ManagePinWidget(Context context) {
        // A plain card, neither bound to the profile nor with a profile PIN set.
        this(context, false, false);
    }

    public ManagePinWidget(Context context, boolean isProfile, boolean isProfileSet) {
        super(context);
        this.isProfile = isProfile;
        this.isProfileSet = isProfileSet;
        setOrientation(VERTICAL);
        inflate(context, R.layout.manage_pin_widget, this);
        lockSwitch = findViewById(R.id.manage_pin__switch);
        ((ScreenLockComponent) ServiceLocator.getComponent()).injectManagePinWidget(this);
        ((ScreenLockBuilder) mBuilder).attachManagePinPresenter(this);
        lockSwitch.setOnCheckedChangeListener(new ManagePinCheckedListener(this));
        findViewById(R.id.manage_pin__change).setOnClickListener(new ManagePinFirstClickListener(this));
        findViewById(R.id.manage_pin__remove).setOnClickListener(new ManagePinSecondClickListener(this));
        findViewById(R.id.manage_pin__row).setOnClickListener(new ManagePinThirdClickListener(this));
    }

    /** The user turned the switch: a lock that is off is set up, one that is on is removed. */
    public static void onSwitchCheckedChanged(ManagePinWidget widget, boolean isChecked) {
        // Skips when the switch already matches the stored state, so setSwitchChecked from the
        // presenter, which fires this listener too, starts no set or remove step. Example: the PIN
        // is enabled and the user turns the switch off; isChecked false differs from true, so
        // onRemoveClicked runs.
        if (isChecked == widget.presenter.isPinEnabled()) {
            return;
        }
        if (isChecked) {
            widget.presenter.onPinClicked();
        } else {
            widget.presenter.onRemoveClicked();
        }
    }

    /** Change the PIN (or set it while there is none). */
    public static void onFirstClick(ManagePinWidget widget) {
        widget.presenter.onPinClicked();
    }

    /** Remove the PIN. */
    public static void onSecondClick(ManagePinWidget widget) {
        widget.presenter.onRemoveClicked();
    }

    /** The row: toggles the switch. */
    public static void onThirdClick(ManagePinWidget widget) {
        // toggle goes through the switch's checked-change listener, so a tap on the row starts the
        // same step as flipping the switch.
        widget.lockSwitch.toggle();
    }

    /** A dialog of the card closed: the card shows the stored state again. */
    public static void onDialogDismissed(ManagePinWidget widget) {
        // Same reload as refresh, so the switch drops back to the stored state if the step was
        // abandoned.
        widget.presenter.onRefresh();
    }

    @Override
    public void setPresenter(ManagePinContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    @Override
    public void bindToLifecycle(Observable<LifecycleEvent> lifecycle) {
        presenter.bindToLifecycle(lifecycle);
    }

    @Override
    public void setSwitchChecked(boolean isChecked) {
        lockSwitch.setChecked(isChecked);
        // Change and remove are offered only while the lock is on; GONE also frees their space in
        // the card.
        findViewById(R.id.manage_pin__change).setVisibility(isChecked ? VISIBLE : GONE);
        findViewById(R.id.manage_pin__remove).setVisibility(isChecked ? VISIBLE : GONE);
    }

    /**
     * Requires the widget to live in ManageScreenLockActivity, whose showStep adds the fragment
     * over the cards; any other context makes the cast fail.
     */
    @Override
    public void showFragment(Fragment fragment) {
        ((ManageScreenLockActivity) getContext()).showStep(fragment);
    }

    @Override
    public ScreenLockTypes.Status getStatus() {
        // ACTIVE exactly when the presenter reports the PIN as enabled.
        return presenter.isPinEnabled() ? ScreenLockTypes.Status.ACTIVE : ScreenLockTypes.Status.INACTIVE;
    }

    @Override
    public boolean isProfile() {
        return isProfile;
    }

    @Override
    public boolean isProfileSet() {
        return isProfileSet;
    }

    @Override
    public void setListener(ScreenLockContract.ScreenLockView listener) {
        this.listener = listener;
    }

    @Override
    public void setState(ScreenLockTypes.ScreenLockMode state) {
        this.state = state;
    }

    @Override
    public void refresh() {
        presenter.onRefresh();
    }
}
