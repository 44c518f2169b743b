/*
 * Declares the MVP contracts for adding a credit card. The interactor runs the add-card,
 * PIN-status and 3-D Secure calls and reads profile values, and it reports outcomes only through
 * the presenter's callbacks. The presenter in turn supplies the transformers that the interactor
 * applies to its requests. A router handles navigation, and two view contracts describe card
 * forms. The second View/Presenter pair covers a Braintree card form that hands back a card nonce
 * and a billing address.
 */
package app.core;

import android.annotation.SuppressLint;

import com.braintreepayments.api.models.CardNonce;
import com.meldalio.oneapp.core.base.BaseFragment;
import com.meldalio.oneapp.core.utils.Pair;
import com.meldalio.oneapp.core.widgets.AppCreditCardEditText;
import com.meldalio.oneapp.core.widgets.AppCvvEditText;
import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.core.widgets.AppExpiryDateEditText;
import com.meldalio.oneapp.core.widgets.SubmitButton;
import com.meldalio.oneapp.core.widgets.compoundbutton.AppCheckbox;
import com.meldalio.oneapp.payment.api.request.DetermineThreeDsRequest;
import com.meldalio.oneapp.payment.api.request.PaymentMethodRequest;
import com.meldalio.oneapp.payment.api.response.DetermineThreeDsResponse;
import com.meldalio.oneapp.screenlock.data.entity.ProfilePinStatusResponse;

import java.util.ArrayList;
import java.util.List;

public final class AddNewCreditCardContract {

    /**
     * Implemented by AddNewCreditCardInteractorImpl. Each request method returns nothing and
     * reports its outcome later through the AddNewCreditCardPresenter it is bound to.
     */
    public interface AddNewCreditCardInteractor extends BaseInteractor<AddNewCreditCardPresenter> {
        @SuppressLint("CheckResult")
        void addCard(PaymentMethodRequest paymentMethodRequest);

        /**
         * The string goes unchanged to the payment API's PIN-status call. In the shown
         * implementation a success lands in onPinStatusLoaded and a failure in onPinStatusFailed.
         */
        void checkPinStatus(String str);

        /**
         * The result arrives in onThreeDsResult, and an error arrives in onCardAddFailed.
         */
        void determineThreeDs(DetermineThreeDsRequest determineThreeDsRequest);

        String getCardType();

        /**
         * The shown implementation reads the profile service's credentials value and casts it to a
         * Pair of strings.
         */
        Pair<String, String> getCardholderName();
    }

    public interface AddNewCreditCardPresenter extends MvpPresenter {
        /**
         * The interactor applies this transformer last to the add-card stream. A null return makes
         * the interactor throw before it subscribes.
         */
        RequestTransformer<PaymentMethodRequest> getCardRequest();

        RequestTransformer<ProfilePinStatusResponse> getPinStatusRequest();

        boolean isCvvRequired();

        /**
         * In the shown interactor this receives errors from the 3-D Secure determination call, not
         * from addCard.
         */
        void onCardAddFailed(Throwable th);

        /**
         * Called once the add-card request emits a value; the value itself is discarded.
         */
        void onCardAddSucceeded();

        void onCardAddStarted();

        /**
         * The interactor calls this first in addCard, before it builds the request.
         */
        void onCardDetailsCleared();

        void onPinSetupNeeded();

        void onPinStatusFailed(Throwable th);

        void onPinStatusLoaded(ProfilePinStatusResponse profilePinStatusResponse);

        void onSubmitCompleted();

        /**
         * Receives the 3-D Secure determination response still wrapped in ApiResponse, unchecked.
         */
        void onThreeDsResult(ApiResponse<DetermineThreeDsResponse> apiResponse);
    }

    public interface AddNewCreditCardRouter extends MvpRouter {
        void closeScreen();

        BaseFragment createThreeDsFragment(SavedCard savedCard, BillingAddress billingAddress, String reference, boolean preferred, String walletId);

        void navigateToSuccess();

        void showPinDialog();
    }

    /**
     * View for the card form. It exposes its input widgets so the presenter can read and validate
     * them, and it offers toggles for loading, submit and save-card state.
     */
    public interface AddNewCreditCardView extends MvpView<AddNewCreditCardPresenter> {
        void dismissKeyboard();

        void finish();

        AppEditText getCardHolderField();

        String getCardNumber();

        AppCreditCardEditText getCardNumberField();

        AppCheckbox getCvvCheckbox();

        AppCvvEditText getCvvField();

        AppExpiryDateEditText getExpiryDateField();

        String getExpiryText();

        AppCheckbox getSaveCardCheckbox();

        SubmitButton getSubmitButton();

        void setCardHolderHint(CharSequence charSequence);

        void setLoading(boolean loading);

        void setSaveCardChecked(boolean checked);

        void setSubmitEnabled(boolean enabled);

        void showCardNotSupported();

        void showError(String str);

        void showPinSetup();

        void showSchemes(List<CardBrand> list);

        void showThreeDsResult(CardNonce cardNonce, CardNonce cardNonce2, BillingAddress billingAddress);

        PaymentStepHost getSchemeInfo();

        ArrayList<String> getAllowedSchemes();
    }

    /**
     * The add-card screen's side (AddNewCreditCardActivity): the card form, its two choices (save
     * the card, make it the default) and what it hands back to the screen that opened it.
     */
    public interface View extends MvpView<Presenter> {
        void showCardTypes(List<com.braintreepayments.cardform.utils.CardType> cardTypes);

        SubmitButton getAddCardButton();

        com.braintreepayments.api.BraintreeFragment getBraintreeClient();

        void returnCardResult(CardNonce cardNonce, com.meldalio.oneapp.paymentinterface.data.BrainTreeBillingAddress billingAddress);

        com.braintreepayments.cardform.view.CardEditText getCardEditText();

        AppEditText getCardHolderNameEditText();

        com.braintreepayments.cardform.view.ExpirationDateEditText getExpirationDateEditText();

        com.braintreepayments.cardform.view.CvvEditText getCvvEditText();

        FilterItemView getSaveCardCheckBox();

        FilterItemView getMakeDefaultCheckBox();

        void clearFields();

        String getClientToken();

        void showToast(String message);

        String getPurpose();

        ArrayList<String> getAllowedCountries();

        void showError(CharSequence message);

        void setSaveCardVisible(boolean visible);

        void setMakeDefaultVisible(boolean visible);

        void showProgress();

        void hideProgress();
    }

    /**
     * Presenter for the Braintree card-form View. handleActivityResult takes the standard Android
     * request code, result code and Intent triple.
     */
    public interface Presenter extends MvpPresenter {
        void handleActivityResult(int requestCode, int resultCode, android.content.Intent data);

        void onAddCardClicked();
    }
}
