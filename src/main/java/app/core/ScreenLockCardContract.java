package app.core;

import android.animation.Animator;

import com.meldalio.oneapp.screenlock.components.screenlockwidget.BaseScreenLockCardWidget;

/**
 * Contract for the single PIN or fingerprint card and its state-driven transitions.
 */
public final class ScreenLockCardContract {

    /**
     * Implementations turn off both the lock service and the foreground lock flag.
     */
    public interface ScreenLockCardInteractor extends BaseInteractor<ScreenLockCardContract.ScreenLockCardPresenter> {

        /**
         * Disables the ScreenLock by turning { isEnabled } from {@link ScreenLockService} to false.
         */
        void disableScreenLock();
    }

    /**
     * onStateChanged switches on the view's current state, not on its argument. The argument only
     * matters in some branches.
     */
    public interface ScreenLockCardPresenter extends MvpPresenter {

        /**
         * Updates the widget card according to the cardState {@link ScreenLockTypes.ScreenLockMode}.
         *
         * @param cardState
         */
        void onStateChanged(ScreenLockTypes.ScreenLockMode cardState);

        /**
         * Refreshes whichever card is current. During a swap animation that is still the old card.
         */
        void refreshCard();
    }

    /**
     * The view must also implement ScreenLockCardListener, because the presenter casts it to hand
     * it to each card.
     */
    public interface ScreenLockCardView extends MvpView<ScreenLockCardContract.ScreenLockCardPresenter> {

        /**
         * Attaches the actual state to the widget card which has been created from
         * {@link ScreenLockCardRouter} according to the cardState{@link ScreenLockTypes.ScreenLockMode}.
         *
         * @param view  - widget card which is created from {@link ScreenLockCardRouter}
         * @param cardState - it's provided from {@link ScreenLockCardPresenter}, type of {@link ScreenLockTypes.ScreenLockMode}.
         */
        void showCard(android.view.View view, ScreenLockTypes.ScreenLockMode cardState);

        /**
         * Detaches the widget card from the {@link ScreenLockCardView}
         *
         * @param view - widget card from which has to be removed
         */
        void detachCard(android.view.View view);

        /**
         * Called when the width animation ends, before the old card is hidden and the new one is
         * shown.
         */
        void swapCards(android.view.View currentCard, android.view.View nextCard);

        /**
         * width is the old card's measured width minus the new one's, for example 320 - 280 = 40.
         * With no old card it is 0 - 280 = -280.
         */
        void animateCardWidth(int width, Animator.AnimatorListener listener);

        /**
         * Hides the old widget card
         *
         * @param view - old widget card which need to hide
         */
        void hideCard(android.view.View view);

        /**
         * Sets the current state of the card.
         *
         * @param cardState
         */
        void setState(ScreenLockTypes.ScreenLockMode cardState);

        /**
         * @param cardState state mode returned to the {@link ScreenLockCardPresenter}
         *                  to refresh the widget cards according to the state.
         */
        void updateState(ScreenLockTypes.ScreenLockMode cardState);

        /**
         * Returns the current state of the card.
         *
         * @return the current state of the card.
         */
        ScreenLockTypes.ScreenLockMode getState();
    }

    /**
     * createCard passes no old PIN, createProfileCard passes the PIN to confirm, and
     * createCardForState builds a fingerprint widget.
     */
    public interface ScreenLockCardRouter extends MvpRouter {

        /**
         * Creates a pin widget card for the given state.
         *
         * @param state
         */
        BaseScreenLockCardWidget createCard(ScreenLockTypes.ScreenLockMode state);

        /**
         * Creates a widget card according to the card state.
         *
         * @param state - card state returned from {@link ScreenLockCardPresenter}.
         * @param oldPin - pin to be confirmed.
         * @return BaseScreenLockCardWidget - Widget type of the widget returned {@link BaseScreenLockCardWidget}
         */
        BaseScreenLockCardWidget createProfileCard(ScreenLockTypes.ScreenLockMode state, String oldPin);

        /**
         * Creates a widget card according to the card state.
         *
         * @param state - card state returned from {@link ScreenLockCardPresenter}.
         * @return BaseScreenLockCardWidget - Widget type of the widget returned {@link BaseScreenLockCardWidget}
         */
        BaseScreenLockCardWidget createCardForState(ScreenLockTypes.ScreenLockMode state);

        /**
         * Opens user's native device's security settings.
         */
        void openSecuritySettings();
    }

    /**
     * A card of the lock screen: it is shown (activate), hidden (deactivate) and dropped (destroy)
     * by its host, and works in the mode set on it.
     */
    public interface View<P extends BaseScreenLockCardContract.FingerprintPresenter> extends BaseScreenLockCardContract.FingerprintView<P> {

        void activate();

        void deactivate();

        void destroy();
    }
}
