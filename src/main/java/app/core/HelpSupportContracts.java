/*
 * Nested view, presenter, router and interactor contracts for the support ticket screens; the
 * outer class only groups them.
 */
package app.core;

import com.meldalio.oneapp.helpandsupport.data.entity.SupportTicketResponse;

public final class HelpSupportContracts {

    /**
     * Screen contract, typed by the TicketView contract it works with, covering the ticket dialog,
     * errors, progress, search and refresh state.
     */
    public interface SupportMainView extends MvpView<TicketView> {

        void showTicketDialog(SupportTicketResponse.Ticket ticket, boolean closingDisabled, boolean continueButtonEnabled);

        void showError();

        void clearTickets();

        void hideProgress();

        void setSearchEnabled(boolean enabled);

        void setRefreshing(boolean refreshing);
    }

    /**
     * Extends MvpPresenter, and serves as the type parameter of both SupportMainView and
     * SearchView.
     */
    public interface TicketView extends MvpPresenter {

        void setSubmitEnabled(boolean enabled);

        void showTicket(SupportTicketResponse.Ticket ticket);

        void showTickets(SupportTicketResponse supportTicketResponse);

        void clearTickets();

        void showError();

        void hideError();
    }

    /**
     * Router contract with two targets: the full ticket list or one ticket's detail.
     */
    public interface TicketListView extends MvpRouter {

        void showTicketList(SupportTicketResponse supportTicketResponse);

        void showTicketDetail(SupportTicketResponse.Ticket ticket);

    }

    /**
     * Interactor contract bound to TicketView, covering the search term, progress display and
     * empty state.
     */
    public interface SearchView extends BaseInteractor<TicketView> {

        void setSearchTerm(String str);

        void showProgress(boolean show);

        void showEmptyState(boolean show);

    }
}
