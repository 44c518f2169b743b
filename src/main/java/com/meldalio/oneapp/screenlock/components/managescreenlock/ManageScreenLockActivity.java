package com.meldalio.oneapp.screenlock.components.managescreenlock;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.meldalio.oneapp.core.base.BaseActivity;

import javax.inject.Inject;

import app.core.ErrorContract;
import app.core.LanguageService;
import app.core.ManageScreenLockRunnable;
import app.core.R;
import app.core.ScreenLockBuilder;
import app.core.ScreenLockComponent;
import app.core.ScreenLockContract;
import app.core.ScreenLockFactory;
import app.core.ServiceLocator;

/**
 * The screen lock's settings (the settings landing's security row): the PIN card, with the
 * fingerprint card below it where the device reads fingerprints. A card's step (set, change or
 * remove the PIN) runs in a fragment of this screen; when it ends the cards show the stored state.
 */
public class ManageScreenLockActivity extends BaseActivity<ScreenLockContract.ScreenLockPresenter>
        implements ScreenLockContract.ScreenLockView {

    /** Set by the intent of the profile PIN's settings: the cards then follow the profile's PIN. */
    public static final String EXTRA_PROFILE_PIN = "IS FOR PROFILE PIN SET";

    @Inject
    public ScreenLockFactory mScreenLockBuilder;

    @Inject
    public LanguageService mLanguageService;

    private ViewGroup cards;

    /** The step that ended: the cards show the stored state again. */
    public static void runPendingAction(ManageScreenLockActivity activity) {
        activity.mPresenter.onCardClosed();
    }

    @Override
    public void setView() {
        setContentView(R.layout.activity_manage_screen_lock);
        cards = findViewById(R.id.manage_screen_lock__cards);
    }

    @Override
    public void initPresenter() {
        ((ScreenLockComponent) ServiceLocator.getComponent()).inject(this);
        ((ScreenLockBuilder) mScreenLockBuilder).attachProfilePinPresenter(this);
    }

    @Override
    public void addCard(View card) {
        if (card instanceof ErrorContract) {
            ((ErrorContract) card).bindToLifecycle(getLifecycleObservable());
        }
        cards.addView(card);
    }

    @Override
    public void removeCard(View card) {
        cards.removeView(card);
    }

    @Override
    public boolean hasCard() {
        return !getIntent().getBooleanExtra(EXTRA_PROFILE_PIN, false);
    }

    /** A card's step: shown over the cards until it ends. */
    public void showStep(Fragment step) {
        getSupportFragmentManager().beginTransaction().add(R.id.manage_screen_lock__step, step).commit();
    }

    /** Called by the step when it has ended. */
    public void onStepEnded(Fragment step) {
        getSupportFragmentManager().beginTransaction().remove(step).commitAllowingStateLoss();
        cards.post(new ManageScreenLockRunnable(this));
    }
}
