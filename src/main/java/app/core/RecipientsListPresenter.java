/*
 * A list item for the whole frequent-recipients card, wrapping a RecipientsState with view type
 * FREQUENT_RECIPIENTS. The state holds the loaded products and the load status, and notifies its
 * single StateListener on each status change.
 */
package app.core;

import java.util.List;

public final class RecipientsListPresenter extends ListItem<RecipientsListPresenter.RecipientsState> {

    public static final class RecipientsState {
        protected List<ExpiringProduct> mRecipients;
        /**
         * Null until the first setLoadStatus. RecipientsPresenter.showState treats null as not yet
         * requested.
         */
        protected LoadState mStatus;
        protected StateListener mStatusListener;

        public interface StateListener {
            void onStateChanged();
        }

        public enum LoadState {
            LOADING,
            ERROR,
            DONE
        }

        public RecipientsState(StateListener stateListener) {
            this.mStatusListener = stateListener;
        }

        public final LoadState getLoadStatusValue() {
            return this.mStatus;
        }

        public final void setLoadStatus(LoadState loadState) {
            // Notifies the listener even when the status is unchanged, and throws if the
            // constructor was given a null listener. setRecipients notifies no one.
            this.mStatus = loadState;
            this.mStatusListener.onStateChanged();
        }

        public final List<ExpiringProduct> getRecipients() {
            return this.mRecipients;
        }

        public final void setRecipients(List<ExpiringProduct> list) {
            this.mRecipients = list;
        }
    }

    public RecipientsListPresenter(RecipientsState recipientsState) {
        super(recipientsState, true);
        setViewType(TopUpResources.Items.FREQUENT_RECIPIENTS);
    }
}
