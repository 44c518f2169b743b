/*
 * Picks and adds the lock screen's cards. onCreate takes one of three paths: a card with
 * fingerprint on and no PIN set when the view hasCard; a fetch of the profile PIN status when
 * global settings enable the profile PIN; or the plain manage card. On the fetch path,
 * onPinStatusLoaded adds the card later. When primaryCard is a ScreenLockWidgetCard, it gets the
 * view as listener and receives state changes and refreshes. secondaryCard is added and removed as
 * the profile card is toggled.
 */
package app.core;

import io.reactivex.schedulers.Schedulers;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import app.core.ScreenLockContract.ScreenLockInteractor;
import app.core.ScreenLockContract.ScreenLockPresenter;
import app.core.ScreenLockContract.ScreenLockRouter;
import app.core.ScreenLockContract.ScreenLockView;

import com.meldalio.oneapp.core.data.cms.IGlobalSettings;
import com.meldalio.oneapp.screenlock.data.entity.ProfilePinStatusResponse;

public final class ScreenLockPresenterImpl extends BasePresenter<ScreenLockView, ScreenLockRouter, ScreenLockInteractor>
        implements ScreenLockPresenter {

    protected IGlobalSettings settings;

    ScreenLockCardWidget primaryCard;

    ScreenLockCardWidget secondaryCard;

    protected AppSettings preferences;

    public ScreenLockPresenterImpl(ScreenLockView view,
                                   ScreenLockInteractor interactor,
                                   ScreenLockRouter router, AppSettings appSettings,
                                   IGlobalSettings settings) {

        super(view, router, interactor);
        preferences = appSettings;
        this.settings = settings;
    }

    @Override
    public final void onCreate() {

        super.onCreate();

        if (mView.hasCard()) {

            // Flags: PIN not set, fingerprint enabled.
            primaryCard = mRouter.createScreenLockWithFlags(false, true);

            if (primaryCard instanceof ScreenLockWidgetCard) {

                ((ScreenLockWidgetCard) primaryCard).setListener(mView);
            }

            // primaryCard must be a ViewGroup, or this cast throws ClassCastException.
            mView.addCard((ViewGroup) primaryCard);
        } else {

            if (settings.isEnableProfilePin()) {

                // The profile id is read from stored preferences under "ProfileId"; primaryCard
                // stays null until the response arrives, so state changes and refreshes before
                // then do nothing.
                mInteractor.fetchPinStatus(preferences.preferences.getString("ProfileId"));
            } else {

                primaryCard = mRouter.createScreenLock();

                if (primaryCard instanceof ScreenLockWidgetCard) {

                    ((ScreenLockWidgetCard) primaryCard).setListener(mView);
                }

                mView.addCard((ViewGroup) primaryCard);
            }
        }
    }

    @Override
    public final void onResume() {

        super.onResume();

        // releaseScreenLock runs on every resume, but only on API 23 and later.
        if (Build.VERSION.SDK_INT >= 23) {

            mInteractor.releaseScreenLock();
        }
    }

    @Override
    public final void onScreenLockStateChanged(ScreenLockTypes.ScreenLockMode state) {

        if (primaryCard instanceof ScreenLockWidgetCard) {

            ((ScreenLockWidgetCard) primaryCard).setState(state);
        }
    }

    @Override
    public final void onCardClosed() {

        if (primaryCard instanceof ScreenLockWidgetCard) {

            ((ScreenLockWidgetCard) primaryCard).refresh();
        }
    }

    @Override
    public final void onProfileCardToggled(boolean isExpand) {

        if (isExpand) {

            // Expanding twice adds only one card; collapsing when there is no card does nothing.
            if (secondaryCard == null) {

                secondaryCard = mRouter.createDefaultScreenLock();

                mView.addCard((View) secondaryCard);
            }
        } else if (secondaryCard != null) {

            mView.removeCard((View) secondaryCard);

            // Cleared so that a later expand builds a new card.
            secondaryCard = null;
        }
    }

    @Override
    public final DataStream<ProfilePinStatusResponse> loadPinStatus() {

        // The stream is built with the view's context, the io scheduler and an error action named
        // "Action.CloseHost".
        return NetworkErrorComposerFactory.create(mView.getViewContext(), null,
                        Schedulers.io(), new ErrorAction("Action.CloseHost"));
    }

    @Override
    public final void onPinStatusLoaded(ProfilePinStatusResponse response) {

        // Example: a PIN that is required and set gives flags (true, false), a PIN card with
        // fingerprint off; a PIN that is not required gives the plain manage card.
        if (response.isProfilePinRequired()) {

            primaryCard = mRouter.createScreenLockWithFlags(response.isProfilePinSet(), false);
        } else {

            primaryCard = mRouter.createScreenLock();
        }

        if (primaryCard instanceof ScreenLockWidgetCard) {

            ((ScreenLockWidgetCard) primaryCard).setListener(mView);
        }

        mView.addCard((ViewGroup) primaryCard);
    }
}
