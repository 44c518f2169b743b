package app.core;

import io.reactivex.Observable;

/**
 * Groups the view, navigator and card factory types for the top-up landing screen.
 */
public final class TopUpLandingContract {

    /**
     * Besides the card and recipient accessors, the view exposes a lifecycle observable that the
     * presenter hands to the card adapters.
     */
    public interface TopUpLandingView extends MvpView<TopUpLandingComponent>, LifecycleObserver {
        /**
         * Gets the view's lifecycle observable.
         *
         * @return Lifecycle observable.
         */
        Observable<LifecycleEvent> getLifecycleObservable();

        /**
         * Gets the progress indicator for history filter action.
         *
         * @return History indicator
         */
        LoadingIndicator getHistoryFilter();

        /**
         * Called when top-up payment methods are disabled.
         */
        void hideCards();

        /**
         * Sets the card adapters.
         *
         * @param adapters
         *         Cards adapter.
         */
        void setAdapters(CardAdapters adapters);

        /**
         * Gets the selected recipient.
         *
         * @return Selected recipient
         */
        RecipientsSource getSelectedRecipient();

        /**
         * Refresh the whole view.
         */
        void refreshView();

    }

    /**
     * Declares nothing beyond the base interactor for the landing component.
     */
    public interface TopUpLandingNavigator extends BaseInteractor<TopUpLandingComponent> {

    }

    /**
     * Router role that builds the landing cards. Each method returns a card adapter. History
     * deletion and adding frequent recipients are controlled by the boolean parameters.
     */
    public interface AdapterFactory extends MvpRouter {
        /**
         * Creates frequent recipients card.
         *
         * @param recipientsSource
         *         Recipient source.
         *
         * @return Card adapter.
         */
        RatingCardAdapter createFrequentRecipientsCard(RecipientsSource recipientsSource);

        /**
         * Creates enter phone number card.
         *
         * @param addFrequentRecipient
         *         Flag indicating if a new recipient can be added.
         *
         * @return Card adapter.
         */
        RatingCardAdapter createEnterPhoneNumberCard(boolean addFrequentRecipient);

        /**
         * Creates history card.
         *
         * @param recipientsSource
         *         Recipient source.
         * @param historyFilter
         *         Filter indicator.
         * @param removeMode
         *         Flag indicating if history deletion is enabled.
         *
         * @return Card adapter.
         */
        RatingCardAdapter createHistoryCard(RecipientsSource recipientsSource, LoadingIndicator historyFilter, boolean removeMode);

        /**
         * Creates recurring card.
         *
         * @return Card adapter.
         */
        RatingCardAdapter createRecurringCard();
    }

}
