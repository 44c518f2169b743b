/*
 * Declares the contracts of the billing accounts screen. They link a presenter that receives
 * accounts, loading and error states to views that render, append and clear list items, and to a
 * router that is told which account was picked.
 */
package app.core;

import com.meldalio.oneapp.billing.data.entity.bill.BillingAccounts;

import java.util.List;

public final class BillingAccountsContract {

    public interface AccountsPresenter extends MvpPresenter {

        void showAccounts(BillingAccounts accounts);

        void showAccountDetails(String number, String portal);

        void showLoading();

        void showError();

    }

    public interface AccountsView extends BaseInteractor<AccountsPresenter> {

        @Override
        void refresh();

    }

    public interface Interactor extends MvpRouter {
        void onAccountSelected(String accountId, String opt);
    }

    public interface AccountsListView extends MvpView<AccountsPresenter>, ErrorContract {

        void setItems(List<ListItem> items);

        void clearItems();

        void showEmpty();

        void showProgress();

        void addItems(List<ListItem> items);

    }
}
