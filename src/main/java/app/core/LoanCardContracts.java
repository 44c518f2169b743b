/*
 * Declares the contracts for the loan card screen: a factory that builds its fragment, the
 * fragment's view interface, a presenter interface, and the callback surface the loaders drive.
 * The fragment view's type parameter is LoanCardView, and LoanCardPresenter extends BaseInteractor
 * of LoanCardView. So LoanCardView fills the presenter role, while the interface named
 * LoanCardPresenter fills the interactor role.
 */
package app.core;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.meldalio.oneapp.payment.data.entity.PaymentProvider;
import com.meldalio.oneapp.payment.data.entity.TokenizedCardResult;

import java.util.ArrayList;

public final class LoanCardContracts {

    /**
     * Although it extends MvpRouter, its only method builds a Fragment from the given
     * LoanCardParams and label.
     */
    public interface LoanCardFragmentFactory extends MvpRouter {
        Fragment createFragment(LoanCardParams loanCardParams, String label);
    }

    public interface LoanCardFragmentView extends MvpView<LoanCardView> {

        public interface VisibilityListener {
            void onVisibilityChanged(boolean visible);
        }

        void dismissDialog();

        void hideLoading();

        /**
         * Has the same parameters as the framework's onActivityResult, so an activity result can
         * be forwarded to the view.
         */
        void onActivityResult(int requestCode, int resultCode, Intent data);

        void setProgressBarVisibility(boolean visible);

        void setSelection();

        void showCardFields(SavedCard savedCard, String title, String subtitle, boolean selected);

        void showMessage(String message);

        PaymentStepHost getDialogHelper();

        SelectableField.ContinueLoadingListener getNavigator();

        String getSelectedCardId();

        boolean isReady();

        void clearErrors();

        String getSelectedProviderName();

        /**
         * getCallback and getListener both return a VisibilityListener; nothing here requires them
         * to be the same instance.
         */
        VisibilityListener getCallback();

        SelectableField.ContinueEnabledListener getDelegate();

        ArrayList<String> getCardTypes();

        VisibilityListener getListener();

        ArrayList<String> getSavedCardIds();

        boolean isEditable();

        boolean isLoading();
    }

    public interface LoanCardPresenter extends BaseInteractor<LoanCardView> {
        /**
         * LoanCardPresenterImpl answers this from the current footer value of its ProfileService.
         */
        String getSelectedProviderId();
    }

    /**
     * Callback surface that the loaders drive. UpfrontPaymentStreamConsumer calls showLoading while
     * loading, setProvider on success and clearCardInput on error.
     */
    public interface LoanCardView extends MvpPresenter {
        void onSubmit();

        void clearCardInput();

        String getCardBrand();

        /**
         * LoanCardPresenterImpl compares this value against fixed strings to choose which
         * repository query to run, and also passes it to that query.
         */
        String getCardToken();

        TokenizedCardResult getCardResult();

        void hideKeyboard();

        boolean isPaymentMethodSupported(SavedCard savedCard);

        void onTokenizeError();

        void onTokenizeSuccess();

        void showValidationError();

        void showLoading();

        void requestCardDetails();

        void setProvider(PaymentProvider paymentProvider);

        void setCardNumber(String cardNumber);

        void setCardData(BillingAddress billingAddress);

        /**
         * Used as the second argument of the order-payments query in LoanCardPresenterImpl.
         */
        String getPaymentMethodName();

        void resetState();
    }
}
