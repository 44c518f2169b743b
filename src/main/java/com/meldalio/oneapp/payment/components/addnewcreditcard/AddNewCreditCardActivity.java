/*
 * Screen where a user enters card details through Braintree card-form fields and gets back a card
 * nonce for the caller. The activity implements the view side of the add-card contract. It hands
 * field widgets, checkboxes, the client token, purpose and allowed countries to the presenter it
 * creates, and exposes methods for errors, progress and option visibility. A Braintree fragment is
 * created from the client token in the launching intent and kept for the presenter. On success,
 * returnCardResult puts the nonce, billing address, expiry and checkbox choices into the result
 * intent and closes the screen. The window is marked secure, which keeps its contents out of
 * screenshots.
 */
package com.meldalio.oneapp.payment.components.addnewcreditcard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.braintreepayments.api.exceptions.InvalidArgumentException;
import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.core.widgets.CoreProgressBar;
import com.meldalio.oneapp.core.widgets.SubmitButton;
import com.meldalio.oneapp.core.widgets.snackbar.AppSnackbar;
import com.meldalio.oneapp.paymentinterface.data.BrainTreeBillingAddress;

import app.core.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import com.braintreepayments.api.BraintreeFragment;
import com.braintreepayments.api.models.CardNonce;
import com.braintreepayments.cardform.utils.CardType;
import com.braintreepayments.cardform.view.CardEditText;
import com.braintreepayments.cardform.view.CvvEditText;
import com.braintreepayments.cardform.view.ExpirationDateEditText;
import com.braintreepayments.cardform.view.SupportedCardTypesView;
import app.core.AddNewCreditCardContract;
import app.core.AddNewCreditCardPresenter;
import app.core.AnalyticsParams;
import app.core.ServiceLocator;
import app.core.ClearCardListener;
import app.core.FilterItemView;
import app.core.Logger;
import app.core.PaymentBuilder;
import com.meldalio.oneapp.payment.di.PaymentComponent;

public class AddNewCreditCardActivity extends BaseActivity<AddNewCreditCardContract.Presenter> implements AddNewCreditCardContract.View, CardEditText.OnCardTypeChangedListener {

    private HashMap<String, String> extras = new HashMap<String, String>();

    @BindView CardEditText cardEditText;
    @BindView SupportedCardTypesView supportedCardTypesView;
    @BindView AppEditText cardHolderNameEditText;
    @BindView ExpirationDateEditText expirationDateEditText;
    @BindView CvvEditText cvvEditText;

    @BindView ViewGroup saveCardContainer;
    @BindView FilterItemView saveCardCheckBox;
    @BindView ViewGroup makeDefaultContainer;
    @BindView FilterItemView makeDefaultCheckBox;

    @BindView SubmitButton addCardButton;

    @BindView RelativeLayout mMainContainer;
    @BindView CoreProgressBar mProgressBar;

    /**
     * Injected in onCreate before super.onCreate runs, then handed to the presenter by
     * initPresenter.
     */
    @Inject public PaymentBuilder mPaymentBuilder;

    /**
     * Stays null if creation from the client token fails; getBraintreeClient then tries again.
     */
    private BraintreeFragment braintreeClient;

    @Override
    public void setView() {
        setContentView(2131492896);
    }

    @Override
    public void initPresenter() {
        setPresenter(new AddNewCreditCardPresenter(this, mPaymentBuilder));
    }

    @Override
    public void screenCachingPrevention() {
        secureWindow();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate, so the payment builder is already set while the
        // base class runs its setup.
        PaymentComponent paymentComponent = (PaymentComponent) ServiceLocator.getComponent();
        paymentComponent.inject(this);
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().show();
        }

        // Card type changes arrive in onCardTypeChanged, which passes the type on to the CVV field.
        cardEditText.setOnCardTypeChangedListener(this);

        initBraintree();

        // Passing FLAG_SECURE as both value and mask sets only that flag and leaves the other
        // window flags as they are.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // When a host reset was flagged, the flag is cleared and the form replaces the progress
        // bar, the same swap that hideProgress performs.
        if (isResetHost()) {
            resetHost(false);
            mMainContainer.setVisibility(View.VISIBLE);
            mProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void showCardTypes(List<CardType> cardTypes) {
        // The card-form view takes an array, so the list is copied into one of the same size.
        supportedCardTypesView.setSupportedCardTypes(cardTypes.toArray(new CardType[cardTypes.size()]));
    }

    @Override
    public SubmitButton getAddCardButton() {
        return addCardButton;
    }

    /**
     * Created lazily if the attempt in onCreate failed. It can still return null when the token is
     * rejected again.
     */
    @Override
    public BraintreeFragment getBraintreeClient() {
        if (braintreeClient == null) {
            initBraintree();
        }
        return braintreeClient;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to the presenter after the base handling, so the presenter sees
        // every request code.
        mPresenter.handleActivityResult(requestCode, resultCode, data);
    }

    /**
     * Only the nonce and billing address come in as arguments. The expiry month and year and both
     * checkbox states are read from the views at this moment, and the caller receives them under
     * these extra keys along with RESULT_OK.
     */
    @Override
    public void returnCardResult(CardNonce cardNonce, BrainTreeBillingAddress billingAddress) {
        final Intent intent = new Intent();
        intent.putExtra("RESULT_CARD_NONCE", cardNonce);
        intent.putExtra("RESULT_CARD_ADDRESS", billingAddress);
        intent.putExtra("RESULT_CARD_EXPIRY_MONTH", expirationDateEditText.getMonth());
        intent.putExtra("RESULT_CARD_EXPIRY_YEAR", expirationDateEditText.getYear());
        intent.putExtra("RESULT_STORE_PAYMENT_METHOD", saveCardCheckBox.isChecked());
        intent.putExtra("RESULT_MAKE_DEFAULT", makeDefaultCheckBox.isChecked());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public CardEditText getCardEditText() {
        return cardEditText;
    }

    @Override
    public AppEditText getCardHolderNameEditText() {
        return cardHolderNameEditText;
    }

    @Override
    public ExpirationDateEditText getExpirationDateEditText() {
        return expirationDateEditText;
    }

    @Override
    public CvvEditText getCvvEditText() {
        return cvvEditText;
    }

    @Override
    public FilterItemView getSaveCardCheckBox() {
        return saveCardCheckBox;
    }

    @Override
    public FilterItemView getMakeDefaultCheckBox() {
        return makeDefaultCheckBox;
    }

    /**
     * Empties every input, unchecks both options and resets each field's error text, so the form
     * starts over as a fresh entry.
     */
    @Override
    public void clearFields() {
        cardEditText.setText(null);
        cardHolderNameEditText.setText(null);
        expirationDateEditText.setText(null);
        cvvEditText.setText(null);
        saveCardCheckBox.setChecked(false);
        makeDefaultCheckBox.setChecked(false);
        cardEditText.setError("");
        cardHolderNameEditText.setError("");
        expirationDateEditText.setError("");
        cvvEditText.setError("");
    }

    @Override
    public void onCardTypeChanged(CardType cardType) {
        // Keeps the CVV field in step with the card type detected from the number.
        cvvEditText.setCardType(cardType);
    }

    @Override
    public String getClientToken() {
        return getIntent().getStringExtra("BRAINTREE_CLIENT_TOKEN_EXTRA");
    }

    private void initBraintree() {
        try {
            // The token comes from the same intent extra that getClientToken reads. An invalid
            // token is logged and leaves braintreeClient unchanged.
            braintreeClient = BraintreeFragment.newInstance(this, getIntent().getStringExtra("BRAINTREE_CLIENT_TOKEN_EXTRA"));
        } catch (final InvalidArgumentException e) {
            Logger.debug("BrainTree %s", "BR Error");
            Logger.error(e);
        }
    }

    /**
     * Adds a suffix to the screen name by purpose and adds purchase parameters. For example,
     * purpose topup with count "2" and price "10.5" logs the class name plus .Topup with label,
     * count and price 10.5. Purpose setting adds nothing beyond the label, and an unknown purpose
     * keeps the plain class name. PARAM_PURPOSE must be present, because equals is called on it.
     */
    @Override
    public void logScreenName() {
        String screenName = getClass().getName();
        AnalyticsParams analyticsParams = AnalyticsParams.create();
        String label = "braintree";
        analyticsParams.params.put("label", label);
        if (getIntent().getStringExtra("PARAM_PURPOSE").equals("billPayment")) {
            screenName = getClass().getName()+".Bill";
            String count = getIntent().getStringExtra("PARAM_COUNT");
            analyticsParams.params.put("count", count);

            Double price = getPrice();
            analyticsParams.params.put("price", price);
        } else if (getIntent().getStringExtra("PARAM_PURPOSE").equals("topup")) {
            screenName = getClass().getName()+".Topup";
            String count = getIntent().getStringExtra("PARAM_COUNT");
            analyticsParams.params.put("count", count);

            Double price = getPrice();
            analyticsParams.params.put("price", price);
        } else if (getIntent().getStringExtra("PARAM_PURPOSE").equals("setting")) {
            screenName = getClass().getName()+".Setting";
        } else if(getIntent().getStringExtra("PARAM_PURPOSE").equals("productRemainingInstallments")){
            screenName = getClass().getName()+".DeviceEMI";
            Double price = getPrice();
            analyticsParams.params.put("price", price);
        }

        mLazyLoadAnalyticsUtil.get().trackScreen(this, screenName, analyticsParams, 15);
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(getViewContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public String getPurpose() {
        return getIntent().getStringExtra("PARAM_PURPOSE");
    }

    /**
     * Parses PARAM_PRICE as a double, so "12.50" gives 12.5. Text that is not a number is logged
     * and yields null, and that null is then stored as the price parameter.
     */
    private Double getPrice() {
        try{
            return Double.valueOf(getIntent().getStringExtra("PARAM_PRICE"));
        }catch (NumberFormatException e){
            Logger.error(e);
            return null;
        }
    }

    @Override
    public ArrayList<String> getAllowedCountries() {
        return getIntent().getStringArrayListExtra("PARAM_ALLOWED_COUNTRIES");
    }

    @Override
    public void showError(CharSequence message) {
        // The snackbar is attached to the activity's content root, so getViewContext must be an
        // Activity. Its action clears the card through ClearCardListener.
        final AppSnackbar appSnackbar = new AppSnackbar(((Activity)getViewContext()).findViewById(android.R.id.content), message);
        // stays visible until dismissed
        appSnackbar.snackbarConfig.duration = -2;
        appSnackbar.setAction(R.string.payment__add_new_card__error_card_not_supported_clear_button, new ClearCardListener(this));
        appSnackbar.snackbarConfig.show();
    }

    @Override
    public void setSaveCardVisible(boolean visible) {
        saveCardContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Unlike setSaveCardVisible, this toggles both the checkbox and its container.
     */
    @Override
    public void setMakeDefaultVisible(boolean visible) {
        makeDefaultCheckBox.setVisibility(visible ? View.VISIBLE : View.GONE);
        makeDefaultContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Hides the whole form while work runs; hideProgress and onResume undo it.
     */
    @Override
    public void showProgress() {
        mMainContainer.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        mMainContainer.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
    }

    /**
     * Lets code that holds only the activity start the presenter's add-card handling.
     */
    public static void notifyPresenter(AddNewCreditCardActivity addNewCreditCardActivity) {
        addNewCreditCardActivity.mPresenter.onAddCardClicked();
    }
}
