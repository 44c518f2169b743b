package app.core;

import android.view.View;

import com.meldalio.oneapp.screenlock.data.entity.ProfilePinStatusResponse;

/**
 * Wiring contract for the screen lock screen: view, presenter, interactor and router it connects.
 */
public final class ScreenLockContract {

    public interface ScreenLockView extends MvpView<ScreenLockPresenter>, LifecycleObserver, CardLifecycleListener {

        /**
         * Inserts a card into the {@link ScreenLockView}
         *
         * @param domCard The Screen Lock Card to be shown
         */
        void addCard(View domCard);

        /**
         * Removes a card from the {@link ScreenLockView}
         *
         * @param domCard The Screen Lock Card to be removed.
         */
        void removeCard(View domCard);

        /**
         * Tells whether the card is to be created with fingerprint enabled,
         * without loading the profile pin status.
         */
        boolean hasCard();
    }

    public interface ScreenLockPresenter extends MvpPresenter {

        /**
         * Passes the new state to the Screen lock Card.
         *
         * @param state Actual state of the card.
         */
        void onScreenLockStateChanged(ScreenLockState2.ScreenLockMode state);

        /**
         * Refreshes the current screen lock card.
         */
        void onCardClosed();

        /**
         * On fetching the pin status, the corresponding screen lock cards are
         * inserted into the {@link ScreenLockView}
         *
         * @param response a wrapper contains the profile pin status.
         */
        void onPinStatusLoaded(ProfilePinStatusResponse response);

        /**
         * True adds the secondary card only if none is shown. False removes it only if one is
         * present.
         */
        void onProfileCardToggled(boolean enabled);

        /**
         * Returns a stream that the caller subscribes to for the pin status response.
         */
        DataStream<ProfilePinStatusResponse> loadPinStatus();
    }

    public interface ScreenLockInteractor extends BaseInteractor<ScreenLockPresenter> {

        /**
         * Called from the presenter's onResume, and only on API 23 and above.
         */
        void releaseScreenLock();

        /**
         * The presenter passes the id stored under "ProfileId". It may be null if nothing was
         * stored.
         */
        void fetchPinStatus(String profileId);
    }

    public interface ScreenLockRouter extends MvpRouter {

        /**
         * Creates the screen lock card with all the configurations set.
         *
         * @return the screen lock widget card.
         */
        ScreenLockCardWidget createScreenLock();

        /**
         * The no-profile-pin path passes (false, true). After the pin status loads, it passes
         * (isProfilePinSet, false).
         */
        ScreenLockCardWidget createScreenLockWithFlags(final boolean isPinSet,
                                                              final boolean isFingerPrintEnabled);

        /**
         * Builds the card added as the secondary card when the profile card expands.
         */
        ScreenLockCardWidget createDefaultScreenLock();
    }
}
