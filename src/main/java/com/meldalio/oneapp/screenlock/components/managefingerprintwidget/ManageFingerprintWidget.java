/*
 * Shows the fingerprint card's switch and passes its changes to a fingerprint presenter, which in
 * turn sets the switch through setChecked. The constructor inflates the layout, injects the
 * widget's fields, has the builder attach the presenter (it arrives through setPresenter), and
 * only then installs the switch listener.
 */
package com.meldalio.oneapp.screenlock.components.managefingerprintwidget;

import android.content.Context;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import javax.inject.Inject;

import app.core.AnalyticsTracker;
import app.core.ErrorContract;
import app.core.FingerprintContract;
import app.core.FingerprintSwitchListener;
import app.core.LanguageService;
import app.core.LifecycleEvent;
import app.core.R;
import app.core.ScreenLockBuilder;
import app.core.ScreenLockCardWidget;
import app.core.ScreenLockComponent;
import app.core.ScreenLockFactory;
import app.core.ServiceLocator;
import io.reactivex.Observable;

/**
 * The fingerprint card of the screen lock's settings: its switch lets a fingerprint unlock the
 * app in place of the PIN.
 */
public class ManageFingerprintWidget extends LinearLayout implements FingerprintContract.View2, ScreenLockCardWidget, ErrorContract {

    @Inject
    public AnalyticsTracker mAnalyticsUtil;

    @Inject
    public ScreenLockFactory mBuilder;

    @Inject
    public LanguageService mLanguageService;

    private FingerprintContract.Presenter presenter;
    private final CompoundButton fingerprintSwitch;

    public ManageFingerprintWidget(Context context) {
        super(context);
        setOrientation(VERTICAL);
        inflate(context, R.layout.manage_fingerprint_widget, this);
        fingerprintSwitch = findViewById(R.id.manage_fingerprint__switch);
        ((ScreenLockComponent) ServiceLocator.getComponent()).injectManageFingerprintWidget(this);
        ((ScreenLockBuilder) mBuilder).attachFingerprintPresenter(this);
        fingerprintSwitch.setOnCheckedChangeListener(new FingerprintSwitchListener(this));
    }

    /**
     * Static entry point for the switch listener; it relies on setPresenter having run, since
     * presenter is null until then.
     */
    public static void onFingerprintSwitchChanged(ManageFingerprintWidget widget, boolean isChecked) {
        widget.presenter.onFingerprintToggled(isChecked);
    }

    @Override
    public void setPresenter(FingerprintContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    /**
     * Forwards the host's lifecycle to the presenter; ManageScreenLockActivity's addCard calls
     * this for cards that implement ErrorContract.
     */
    @Override
    public void bindToLifecycle(Observable<LifecycleEvent> lifecycle) {
        presenter.bindToLifecycle(lifecycle);
    }

    /**
     * CompoundButton fires the listener installed in the constructor when this changes the state,
     * so a presenter update also runs that listener.
     */
    @Override
    public void setChecked(boolean isChecked) {
        fingerprintSwitch.setChecked(isChecked);
    }
}
