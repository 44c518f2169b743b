package app.core;

import android.animation.Animator;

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
        void addCard(android.view.View domCard);

        /**
         * Removes a card from the {@link ScreenLockView}
         *
         * @param domCard The Screen Lock Card to be removed.
         */
        void removeCard(android.view.View domCard);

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
        void onScreenLockStateChanged(ScreenLockTypes.ScreenLockMode state);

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

    /**
     * The lock screen: it hosts the cards of the flow named by its "actionType" (set, confirm,
     * change or remove the PIN, or unlock), and ends with that flow's result.
     */
    public interface View extends MvpView<Presenter> {

        ScreenLockTypes.ScreenLockMode getActionType();

        void setActionType(ScreenLockTypes.ScreenLockMode actionType);

        /** Hands an outcome of the flow (such as a card's) to the presenter. */
        void dispatchAction(ScreenLockTypes.ScreenLockMode actionType);

        void addCard(android.view.View card);

        void hideCard(android.view.View card);

        void showCard(android.view.View card);

        void removeCard(android.view.View card);

        void animateScrollBy(int dx, Animator.AnimatorListener listener);

        /** Slides the first card out and the second in. */
        void transitionCardsIn(android.view.View current, android.view.View next);

        /** Slides the first card out and the second in, the other way round. */
        void transitionCardsOut(android.view.View current, android.view.View next);

        void finishWithResult(boolean success, ScreenLockTypes.ScreenLockMode actionType);

        /** Back while unlocking: a second press in time leaves the app. */
        void handleBackPress();
    }

    public interface Presenter extends MvpPresenter {

        /** Shows the first card of the given flow. */
        void setupCards(ScreenLockTypes.ScreenLockMode actionType);

        /** Moves the flow on by the given outcome. */
        void handleAction(ScreenLockTypes.ScreenLockMode actionType);

        void handleBack();
    }
}
