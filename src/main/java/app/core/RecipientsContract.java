/*
 * Declares the interfaces for the recipients list container. RecipientsFragmentPresenter
 * implements ListView, which has onRefresh and onRetry, and reads the RecipientsState through the
 * ListPresenter it holds as its view.
 */
package app.core;

public final class RecipientsContract {

    public interface ListInteractor extends BaseInteractor<ListView> {
    }

    public interface ListNavigator extends MvpRouter {
    }

    public interface ListPresenter extends MvpView<ListView> {
        RecipientsListPresenter.RecipientsState getState();
    }

    public interface ListView extends MvpPresenter {
        void onRefresh();

        void onRetry();
    }
}
