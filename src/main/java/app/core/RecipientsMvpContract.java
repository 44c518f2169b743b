/*
 * Declares the interactor, presenter, router and view interfaces for the frequent-recipients card.
 * RecipientsDataInteractor, RecipientsPresenter and the router implementations each take one of
 * these roles and talk to each other only through them.
 */
package app.core;

import app.core.RecipientsListPresenter.RecipientsState;

import java.util.List;

import app.core.mun;

public final class RecipientsMvpContract {

    public interface RecipientsInteractor extends BaseInteractor<RecipientsPresenterApi> {
        mun<List<Contact>> fetchRecipients(String str);

        void loadNextPage();

        void refresh();

        void saveState(RecipientsState recipientsState);

        void unsubscribe();
    }

    public interface RecipientsPresenterApi extends MvpPresenter {
        void hideLoading();

        void onRecipientSelected(ExpiringProduct expiringProduct, int i);

        void showError();

        void showLoading();

        void showPlaceholder();

        void showRecipients(boolean z, RecipientsState recipientsState);

        void showState(RecipientsState recipientsState);
    }

    public interface RecipientsRouter extends MvpRouter {
        /**
         * RecipientsPresenter passes the product id first and the phone number second.
         */
        void openRecipientProfile(String str, String str2);
    }

    public interface RecipientsViewApi extends MvpView<RecipientsPresenterApi> {
        void setEnabled(boolean z);

        void setLoadingVisible(boolean z);

        void setRefreshing(boolean z);

        void showEmpty();

        /**
         * RecipientsPresenter passes its showRecipients flag first and the non-empty list second.
         * The last flag is true when any product in the list has a non-null days-until-expiry
         * value.
         */
        void showList(boolean z, List<ExpiringProduct> list, boolean z2);

        void showMessage(String str);
    }
}
