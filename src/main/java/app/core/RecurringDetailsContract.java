/*
 * Declares the router, presenter, view and interactor interfaces for the recurring-details screen.
 * The interactor reads the top-up id and both stream composers from the presenter and reports
 * progress, data, errors and content back through it. The router adds no methods of its own.
 */
package app.core;

import com.meldalio.oneapp.coreinterface.data.StreamData;

public final class RecurringDetailsContract {

    public interface Router extends MvpRouter {
    }

    public interface Presenter extends MvpPresenter {

        String getTopUpId();

        void onPullToRefresh();

        /**
         * RecurringDetailsInteractor.init applies this composer to its details stream before
         * subscribing, so it must not return null.
         */
        StreamComposer<StreamData<TopUpHistoryContact>> getDataStream();

        void showData(TopUpHistoryContact topUp);

        void hideDetails();

        /**
         * While this returns true, StreamDataMapper reports an ERROR item through showError and
         * replaces it with an empty StreamData.
         */
        boolean isFirstLoad();

        void showError(Throwable error);

        void showProgress();

        void hideProgress();

        void showLoadError(Throwable throwable);

        void showContent();

        /**
         * Transformer that reload applies to its fetch Completable; a null return makes reload
         * throw a NullPointerException.
         */
        StreamComposer<Void> getCloseClicks();

    }

    public interface View2 extends MvpView<RecurringDetailsContract.Presenter> {

        void showTopUp(TopUpHistoryContact topUpContact);

        void hideDetails();

        void showRetry();

        void hideLoading();

        String getRecurringId();

        boolean isDetailsShown();

        void finish();

        void showDescription(CharSequence description);

        void showPaymentDetails(CharSequence labelName, String bankName, String personName, CharSequence paymentCardNumber);

        void showBankCard(CardBrand cardBrand, CharSequence digitsString, CharSequence expDate);

        void showAccount(CharSequence labelOwnerOfAccount, String name, String description);

        void showPayByLink();

        void showUnknownPayment();

        void showRecurringId(String recurringId);

        void showMessage(String message);
    }

    public interface Interactor extends BaseInteractor<RecurringDetailsContract.Presenter> {

        /**
         * Fetches the details once through the repository instead of reading the live stream.
         */
        void reload();
    }
}
