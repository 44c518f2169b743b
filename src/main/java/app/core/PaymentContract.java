/*
 * Groups the interfaces that tie the payment screens together. PaymentPresenter issues the
 * requests (load, submit, three-D-Secure check, make default) and reads stored card details.
 * PaymentView receives what those requests produce in PaymentPresenterImpl: progress, success,
 * refresh and per-request errors, plus the ViewTransformer each stream is piped through.
 * FormListener carries form events, BottomSheetNavigation carries screen changes, and
 * AddBillingAddressView exposes the billing-address form's widgets, state and host.
 */
package app.core;

import android.annotation.SuppressLint;

import com.meldalio.oneapp.core.data.entity.BankCardDetails;
import com.meldalio.oneapp.core.utils.Pair;
import com.meldalio.oneapp.core.widgets.AppAutoCompleteText;
import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.core.widgets.SubmitButton;
import com.meldalio.oneapp.payment.api.request.DetermineThreeDsRequest;
import com.meldalio.oneapp.payment.api.request.MakePaymentMethodDefault;
import com.meldalio.oneapp.payment.api.request.PaymentMethodRequest;
import com.meldalio.oneapp.payment.api.response.DetermineThreeDsResponse;

import java.io.Serializable;
import java.util.ArrayList;

public final class PaymentContract {

    /**
     * PaymentPresenterImpl implements this interface. There, each request method calls
     * showProgress on the PaymentView first and reports back through it later, so the method
     * returns before any result arrives.
     */
    public interface PaymentPresenter extends BaseInteractor<PaymentView> {

        /**
         * In PaymentPresenterImpl this is the value read from the profile's stored credentials at
         * call time.
         */
        Pair<String, String> getCardDetails();

        String getCardName();

        /**
         * In PaymentPresenterImpl the subscription handle is discarded, so a started load cannot
         * be cancelled through this interface.
         */
        @SuppressLint("CheckResult")
        void loadPaymentMethod(String id);

        @SuppressLint("CheckResult")
        void submitPaymentMethod(PaymentMethodRequest payload);

        void determineThreeDs(DetermineThreeDsRequest request);

        void makePaymentMethodDefault(String cardId, MakePaymentMethodDefault body);
    }

    /**
     * Callback side of PaymentPresenter. In PaymentPresenterImpl: loadPaymentMethod completes with
     * hideProgress. submitPaymentMethod ends in onRefresh or showSubmitError. determineThreeDs
     * ends in onThreeDsResponse or showThreeDsError. makePaymentMethodDefault ends in onSuccess or
     * onRequestFinished.
     */
    public interface PaymentView extends MvpPresenter {

        void showErrorMessage(String errorMessage);

        void showLoadError(Throwable throwable);

        void showSubmitError(Throwable throwable);

        void showThreeDsError(Throwable throwable);

        void navigateBack();

        void onSuccess();

        boolean isFormValid();

        boolean isFormReady();

        boolean validatePaymentMethod(LoanCardParams card, String cardPassword);

        void showPaymentMethod(LoanCardParams card);

        void setSelectedPaymentMethod(LoanCardParams card);

        String getCardLabel(BankCardDetails cardDetails);

        String getCardExpiry(BankCardDetails cardDetails);

        String getMaskedCardNumber(BankCardDetails cardDetails);

        String getFormattedAmount(String text);

        String getLocalizedAmount(String text);

        /**
         * PaymentPresenterImpl.submitPaymentMethod applies this transformer to its request stream
         * just before subscribing.
         */
        ViewTransformer<PaymentMethodRequest> getPaymentRequestModel();

        void showProgress();

        void hideProgress();

        void onRequestFinished();

        void onRefresh();

        void onThreeDsResponse(ApiResponse<DetermineThreeDsResponse> response);

        /**
         * PaymentPresenterImpl.loadPaymentMethod applies this transformer to its request stream
         * before subscribing.
         */
        ViewTransformer getCardFormFields();

        /**
         * PaymentPresenterImpl.makePaymentMethodDefault applies this transformer to its request
         * stream before subscribing.
         */
        ViewTransformer getAddressFormFields();

        boolean isSaveEnabled();
    }

    /**
     * onFieldChanged names the form that changed and carries its current request as a
     * Serializable, with no narrower type.
     */
    public interface FormListener {
        void onCancel();

        void onConfirm();

        void onFieldChanged(String formName, Serializable request);
    }

    /**
     * FullBottomSheetRouter implements this navigation.
     */
    public interface BottomSheetNavigation extends MvpRouter {

        /**
         * Opens a bottom sheet with the given payment methods.
         *
         * @param paymentMethodsList containing all payment methods
         */
        void openFullBottomSheet(ArrayList<LoanCardParams> paymentMethodsList);

        /**
         * In FullBottomSheetRouter this starts the feedback-error activity for a result, whereas
         * openPaymentScreen starts its screen without one.
         */
        void openFeedbackError();

        void openPaymentScreen();
    }

    /**
     * Gives the billing-address screen direct access to each form widget, the country code and the
     * assembled BillingAddress. It also offers form-state checks and actions such as clearErrors,
     * resetForm, enableSubmit and hideKeyboard.
     */
    public interface AddBillingAddressView extends MvpView<PaymentView> {

        PaymentStepHost getActivityHost();

        void setPaymentMethod(LoanCardParams card);

        void showFieldErrors();

        boolean isAttached();

        LoanCardParams getPaymentMethod();

        AppEditText getFirstNameField();

        AppEditText getLastNameField();

        AppEditText getCompanyField();

        AppEditText getAddressField();

        AppEditText getCityField();

        AppEditText getPostCodeField();

        AppAutoCompleteText getCountryField();

        AppEditText getEmailField();

        AppEditText getPhoneField();

        String getCountryCode();

        void clearErrors();

        void focusFirstField();

        BillingAddress getBillingAddress();

        SubmitButton getSubmitButton();

        void enableSubmit();

        boolean isFormComplete();

        void resetForm();

        ArrayList<LoanCardParams> getPaymentMethods();

        void finish();

        BillingAddress getPaymentAddress();

        void hideKeyboard();
    }
}
