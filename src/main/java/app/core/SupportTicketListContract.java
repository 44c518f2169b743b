/*
 * Interfaces for the support ticket list screen. The view loads, refreshes and shows ticket
 * responses and opens the support form. The presenter takes list events and exposes the search
 * query and a stream of responses. The router opens a tapped ticket. The interactor holds the
 * display callbacks for errors, messages, the empty state and the loading indicator.
 */
package app.core;

import com.meldalio.oneapp.helpandsupport.components.supportform.SupportFormFragment;
import com.meldalio.oneapp.helpandsupport.data.entity.SupportTicketResponse;

public final class SupportTicketListContract {

    public interface TicketListView extends MvpView<TicketListPresenter> {
        void loadTickets();

        void showRefreshing();

        void setResponse(SupportTicketResponse response);

        void displayTickets(SupportTicketResponse response, boolean shouldRemoveShowMore, boolean isLastDataUpdate, boolean isStillLoading);

        void handleResult(ListItem item);

        SupportTicketResponse getCurrentResponse();

        void openSupportForm(SupportFormFragment container);
    }

    public interface TicketListPresenter extends MvpPresenter {
        String getSearchQuery();

        DataStream<SupportTicketResponse> getTicketsStream();

        boolean hasTickets();

        void onViewReady();

        void onTicketResponse(SupportTicketResponse response);

        void onTicketClicked(SupportTicketResponse.Ticket ticket);

        void onCreateTicketClicked();

        void onRefresh();

        void onTicketsLoaded(SupportTicketResponse response);

        void onRefreshDone();

        /** Loads the list anew from its first page, as after a new ticket was sent. */
        void reloadTickets();
    }

    public interface TicketListRouter extends MvpRouter {
        /**
         * TicketDetailRouter implements this by starting the detail screen intent built by its
         * factory.
         */
        void onTicketOpened(SupportTicketResponse.Ticket ticket);
    }

    public interface TicketListInteractor extends BaseInteractor<TicketListPresenter> {
        void showError(String errorMessage);

        void showEmptyState();

        void showMessage(String message, String title);

        void hideLoading();
    }
}
