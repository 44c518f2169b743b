/*
 * Drives the add-card form from creation to the returned card. onCreate shows the form, wires the
 * button and checks the PIN; onPinStatus either hides the progress or starts the screen lock,
 * whose result comes back through handleActivityResult and runs the check again. A click validates
 * the fields and tokenizes the card, with this presenter registered on the processor client, which
 * then calls onPaymentMethodNonceCreated or onError. Every request subscription is added to
 * mCompositeDisposable from the base presenter.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;

import com.braintreepayments.api.BraintreeFragment;
import com.braintreepayments.api.Card;
import com.braintreepayments.api.interfaces.BraintreeErrorListener;
import com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener;
import com.braintreepayments.api.models.CardBuilder;
import com.braintreepayments.api.models.CardNonce;
import com.braintreepayments.api.models.PaymentMethodNonce;
import com.braintreepayments.cardform.utils.CardType;
import com.meldalio.oneapp.core.data.entity.PaymentMethodType;
import com.meldalio.oneapp.payment.api.request.PaymentMethodRequest;
import com.meldalio.oneapp.screenlock.data.entity.ProfilePinStatusResponse;

import java.util.Arrays;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The add-card screen. It opens behind the profile PIN: while the PIN is not set, the screen lock
 * sets it first (the form shows only once it is). The card is tokenized by the card processor's
 * client; a card to keep (from the settings, or with "save card" ticked) is then stored by the
 * payment backend, which may decline it. The card goes back to the screen that opened this one.
 */
public final class AddNewCreditCardPresenter extends BasePresenter<AddNewCreditCardContract.View, PaymentBuilder, PaymentDataComponent>
        implements AddNewCreditCardContract.Presenter, PaymentMethodNonceCreatedListener, BraintreeErrorListener {

    /** The request code of the screen lock that sets the profile PIN. */
    public static final int PIN_SETUP_REQUEST = 35;

    private final LanguageService languageService;

    public AddNewCreditCardPresenter(AddNewCreditCardContract.View view, PaymentBuilder paymentBuilder) {
        // paymentBuilder.paymentData becomes the interactor; its client.apiInterface makes both
        // the PIN status and the add-card requests.
        super(view, paymentBuilder, paymentBuilder.paymentData);
        this.languageService = paymentBuilder.languageService;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mView.showCardTypes(Arrays.asList(CardType.VISA, CardType.MASTERCARD, CardType.MAESTRO));
        // From the settings the card is always stored (see onPaymentMethodNonceCreated), so the
        // save choice is hidden there.
        mView.setSaveCardVisible(!isSetting());
        mView.setMakeDefaultVisible(true);
        mView.getAddCardButton().setOnClickListener(v -> onAddCardClicked());
        checkPin();
    }

    private boolean isSetting() {
        // Calling equals on the literal makes a null purpose give false, that is, the payment
        // flow.
        return "setting".equals(mView.getPurpose());
    }

    private void checkPin() {
        mView.showProgress();
        // Runs on the io scheduler and delivers on the main thread, so the view calls in both
        // callbacks run on the UI thread.
        mCompositeDisposable.add(mInteractor.client.apiInterface.checkPinStatus(null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPinStatus, this::onPinStatusFailed));
    }

    private void onPinStatus(ProfilePinStatusResponse status) {
        if (status.isProfilePinSet()) {
            // The progress from checkPin stays up while the screen lock is open; it is hidden only
            // once a later check finds the PIN set.
            mView.hideProgress();
        } else {
            ((Activity) mView.getViewContext()).startActivityForResult(
                    ScreenLockBuilder.createScreenLockIntent(mView.getViewContext(), ScreenLockTypes.ScreenLockMode.PROFILE_CREATE),
                    PIN_SETUP_REQUEST);
        }
    }

    /**
     * Any failure to read the PIN status shows a toast and closes the screen instead of showing
     * the form.
     */
    private void onPinStatusFailed(Throwable error) {
        Logger.error(error);
        mView.showToast(getErrorMessage(error));
        ((Activity) mView.getViewContext()).finish();
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with other request codes are ignored here.
        if (requestCode != PIN_SETUP_REQUEST) {
            return;
        }
        // A PIN set by the lock is not assumed; the status is asked for again.
        if (resultCode == Activity.RESULT_OK) {
            checkPin();
        } else {
            // No PIN, no card.
            ((Activity) mView.getViewContext()).finish();
        }
    }

    @Override
    public void onAddCardClicked() {
        // Number, expiry and CVV must each pass their own field check; the holder name is not
        // checked.
        if (!mView.getCardEditText().isValid() || !mView.getExpirationDateEditText().isValid() || !mView.getCvvEditText().isValid()) {
            mView.showError(languageService.getString(R.string.payment__add_new_card__error_invalid_card));
            return;
        }
        BraintreeFragment client = mView.getBraintreeClient();
        // A missing processor client gets the declined message before any progress is shown.
        if (client == null) {
            mView.showError(languageService.getString(R.string.payment__add_new_card__error_declined));
            return;
        }
        mView.showProgress();
        // Registers this presenter so the client answers through onPaymentMethodNonceCreated or
        // onError.
        client.addListener(this);
        Card.tokenize(client, new CardBuilder()
                .cardNumber(String.valueOf(mView.getCardEditText().getText()))
                .expirationMonth(mView.getExpirationDateEditText().getMonth())
                .expirationYear(mView.getExpirationDateEditText().getYear())
                .cvv(String.valueOf(mView.getCvvEditText().getText()))
                .cardholderName(String.valueOf(mView.getCardHolderNameEditText().getText())));
    }

    @Override
    public void onPaymentMethodNonceCreated(PaymentMethodNonce nonce) {
        CardNonce cardNonce = (CardNonce) nonce;
        // Example: opened for a payment with "save card" unticked, the nonce goes straight back
        // with no backend call; from the settings, or with the box ticked, it is stored first.
        if (!isSetting() && !mView.getSaveCardCheckBox().isChecked()) {
            // For this payment only: nothing to store.
            mView.returnCardResult(cardNonce, null);
            return;
        }
        PaymentMethodRequest request = new PaymentMethodRequest(PaymentMethodType.BANK_CARD, cardNonce.getNonce(), null);
        request.setStorePaymentMethod(true);
        request.setPreferred(mView.getMakeDefaultCheckBox().isChecked());
        // The saved response is not used: on success the same nonce goes back, as in the unsaved
        // path.
        mCompositeDisposable.add(mInteractor.client.apiInterface.addCard(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(saved -> mView.returnCardResult(cardNonce, null), this::onError));
    }

    @Override
    public void onError(Exception error) {
        // The processor client's failure callback; widened to Throwable so it shares the storing
        // failure path.
        onError((Throwable) error);
    }

    /**
     * Every failure, from tokenizing or storing, hides the progress and shows the same declined
     * message, leaving the form open for another try.
     */
    private void onError(Throwable error) {
        Logger.error(error);
        mView.hideProgress();
        mView.showError(languageService.getString(R.string.payment__add_new_card__error_declined));
    }
}
