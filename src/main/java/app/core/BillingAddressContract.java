/*
 * Groups the interfaces for the billing-address and payment-method screens.
 * AddBillingAddressPresenter implements PaymentMethodPresenter and drives a PaymentMethodView held
 * in mPresenter. AddBillingAddressView and PaymentMethodListView describe further screen
 * operations.
 */
package app.core;

import io.reactivex.Flowable;

import android.annotation.SuppressLint;

import com.meldalio.oneapp.core.data.entity.BankCardDetails;
import com.meldalio.oneapp.core.utils.Pair;
import com.meldalio.oneapp.core.widgets.AppAutoCompleteText;
import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.core.widgets.SubmitButton;
import com.meldalio.oneapp.payment.api.request.MakePaymentMethodDefault;
import com.meldalio.oneapp.payment.api.request.PaymentMethodRequest;

import java.util.ArrayList;

public final class BillingAddressContract {

    /**
     * Callbacks the presenter calls: showSuccess before each request, then close, showEditForm,
     * hideProgress or showFailure from the result handlers.
     */
    public interface PaymentMethodView extends MvpPresenter {

        void close();

        String formatCardNumber(BankCardDetails bankCardDetails);

        String formatExpiry(BankCardDetails bankCardDetails);

        String formatValue(String value);

        String getCardType(BankCardDetails bankCardDetails);

        void hideProgress();

        boolean isEditMode();

        boolean isValid();

        /**
         * The presenter casts this result to mtw for makeDefaultPaymentMethod, so implementations
         * must return an mtw instance.
         */
        Flowable observeAddress();

        /**
         * Cast to mtw and used by deletePaymentMethod, so the same type rule holds.
         */
        Flowable observeInput();

        /**
         * Cast to muq<PaymentMethodRequest, PaymentMethodRequest> in addPaymentMethod, so the
         * returned object must be a muq as well as a Flowable.
         */
        Flowable<PaymentMethodRequest> observeSubmit();

        void resetForm();

        void setProgress(int progress);

        void setTitle(String title);

        void showAddress(LoanCardParams b2pAddress);

        void showEditForm();

        void showError(Throwable throwable);

        void showFailure(Throwable throwable);

        void showSuccess();

        void updateAddress(LoanCardParams b2pAddress);

        boolean validateAddress(LoanCardParams b2pAddress, String value);
    }

    /**
     * List-screen contract with loading toggles and a list of LoanCardParams to display; the
     * presenter shown calls none of its methods.
     */
    public interface PaymentMethodListView extends MvpRouter {

        void hideLoading();

        void showLoading();

        void showPaymentMethods(ArrayList<LoanCardParams> paymentMethods);
    }

    /**
     * Implemented by AddBillingAddressPresenter; its three request methods subscribe at once and
     * keep no handle.
     */
    public interface PaymentMethodPresenter extends BaseInteractor<PaymentMethodView> {

        @SuppressLint("CheckResult")
        void addPaymentMethod(PaymentMethodRequest addPaymentMethod);

        @SuppressLint("CheckResult")
        void deletePaymentMethod(String b2pPaymentId);

        String getBillingName();

        Pair<String, String> getLocation();

        void makeDefaultPaymentMethod(String b2pPaymentMethodId, MakePaymentMethodDefault makeDefault);
    }

    /**
     * Form-screen contract exposing the input fields and form state, parameterized with
     * PaymentMethodView.
     */
    public interface AddBillingAddressView extends MvpView<PaymentMethodView> {

        void clearErrors();

        void enableSubmit();

        void fillForm(LoanCardParams b2pAddress);

        ArrayList<LoanCardParams> getAddressList();

        LoanCardParams getAddress();

        AppEditText getCityField();

        BillingAddress getCardForm();

        AppAutoCompleteText getCountryField();

        AppEditText getExpiryField();

        AppEditText getHouseNumberField();

        AppEditText getNameField();

        AppEditText getPhoneField();

        AppEditText getPostalCodeField();

        AppEditText getSecondaryField();

        SubmitButton getSubmitButton();

        PaymentStepHost getToolbar();

        AppEditText getStreetField();

        String getTitle();

        void hideKeyboard();

        void showKeyboard();

        BillingAddress getBankCardForm();

        void showDatePicker();

        void showProgress();

        boolean isFormFilled();

        void finish();

        boolean isNewAddress();

        void showAddressList();
    }
}
