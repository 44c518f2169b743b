/*
 * Presenter of the saved cards list, and also the view side of the card settings interactor: the
 * lifecycle starts and stops that interactor, which reports cards, loading, errors, messages and
 * PIN status back through this class. showCards keeps its own copy of the cards for isEmpty and
 * isEditable, and it builds list rows that end in a footer. Adding a card first fetches a client
 * token from the payment API, then opens the add-card screen. The add-card screen's OK result and
 * a dismissed dialog both reload the cards through the interactor.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;

import com.meldalio.oneapp.core.data.entity.BankCardDetails;
import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.paymentinterface.data.PaymentMethodDetails;
import com.meldalio.oneapp.screenlock.data.entity.ProfilePinStatusResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The saved cards screen's presenter (CreditCardSettingsActivity): the card settings interactor
 * (CreditCardSettingsPresenter) loads and removes the cards and reports here; a card is added
 * through the add-card screen, after which the list is loaded again.
 */
public final class CreditCardListPresenter extends BasePresenter<CreditCardSettingsContract.ViewPresenter, CreditCardSettingsContract.Router,
        CreditCardSettingsContract.Presenter> implements CreditCardSettingsContract.View2 {

    /** The view type of a saved card's row and of the footer with the add-card button. */
    public static final int CARD_ROW = R.layout.list_item_tokenized_card;
    /**
     * The layout ids also serve as view types, so the adapter tells card rows from the footer by
     * layout.
     */
    public static final int FOOTER_ROW = R.layout.list_footer_tokenized_card;

    private final PaymentDataComponent paymentData;
    /**
     * Copy of the last list passed to showCards, cleared and refilled on each call.
     */
    private final List<PaymentMethodDetails> cards = new ArrayList<>();

    public CreditCardListPresenter(CreditCardSettingsContract.ViewPresenter view, CreditCardSettingsContract.Presenter interactor,
            PaymentDataComponent paymentData) {
        // No router is given to the base presenter.
        super(view, null, interactor);
        this.paymentData = paymentData;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The interactor starts after the base onCreate and is destroyed after the base onDestroy
        // below.
        mInteractor.init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mInteractor.destroy();
    }

    @Override
    public void dismissDialog() {
        mView.hideProgress();
        refreshCards();
    }

    @Override
    public String formatCardNumber(BankCardDetails bankCardDetails) {
        // Last four digits "1234" give "**** 1234"; a null card or null digits give an empty
        // string.
        return bankCardDetails == null || bankCardDetails.getLastFourDigits() == null ? "" : "**** " + bankCardDetails.getLastFourDigits();
    }

    @Override
    public RxTransformer getCardsStream() {
        return new RxTransformer();
    }

    @Override
    public RxTransformer<StreamData<List<PaymentMethodDetails>>> getCardsStreamData() {
        return new RxTransformer<>();
    }

    @Override
    public RxTransformer<ProfilePinStatusResponse> getPinStatusStream() {
        return new RxTransformer<>();
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the add-card screen's OK result reloads the list; a cancelled screen leaves it as
        // it is.
        if (requestCode == PaymentBuilder.ADD_CARD_REQUEST && resultCode == Activity.RESULT_OK) {
            refreshCards();
        }
    }

    @Override
    public boolean isEditable() {
        return !cards.isEmpty();
    }

    @Override
    public boolean isEmpty() {
        return cards.isEmpty();
    }

    /**
     * Opens the add-card screen with the card processor's client token.
     */
    @Override
    public void onAddCardClicked() {
        mView.setLoading(true);
        // The token is fetched on the io scheduler and handled on the main thread; on error
        // showThrowable clears loading and shows a toast.
        mCompositeDisposable.add(paymentData.client.apiInterface.getClientToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(token -> {
                    mView.setLoading(false);
                    ((Activity) mView.getViewContext()).startActivityForResult(PaymentBuilder.createAddCardIntent(mView.getViewContext(),
                            "setting", null, null, token.getClientToken()), PaymentBuilder.ADD_CARD_REQUEST);
                }, this::showThrowable));
    }

    /**
     * Asks whether the profile PIN is set; without it the screen lock sets it.
     */
    @Override
    public void onPinSettingsClicked() {
        // Checks the PIN status for the interactor's selected card; the answer arrives in
        // showPinStatus.
        mInteractor.loadPinStatus(mInteractor.getSelectedCardId());
    }

    @Override
    public void refreshCards() {
        mInteractor.refresh();
    }

    @Override
    public void removeCard(PaymentMethodDetails card) {
        mView.showProgress();
        // Progress stays on until the interactor reports back; dismissDialog, for example, hides
        // it and reloads the list.
        mInteractor.deleteCard(card.getId());
    }

    @Override
    public void selectCard(PaymentMethodDetails card) {
        mView.selectCard(card);
    }

    @Override
    public void showCardDetails(PaymentMethodDetails card) {
        // Showing a card's details only selects the card in the view.
        selectCard(card);
    }

    /**
     * The saved cards' rows, then the footer with the add-card button.
     */
    @Override
    public void showCards(List<PaymentMethodDetails> list) {
        cards.clear();
        List<ListItem> items = new ArrayList<>();
        for (PaymentMethodDetails card : list) {
            cards.add(card);
            // Two cards give three items: two CARD_ROW items followed by one FOOTER_ROW item; an
            // empty list gives only the footer.
            ListItem<PaymentMethodDetails> item = new ListItem<>(card, true);
            item.setViewType(CARD_ROW);
            items.add(item);
        }
        ListItem<Void> footer = new ListItem<>(null, false);
        footer.setViewType(FOOTER_ROW);
        items.add(footer);
        mView.showCardList(items);
        mView.setLoading(false);
    }

    @Override
    public void showEmptyState() {
        mView.setLoading(true);
    }

    @Override
    public void showError() {
        mView.setLoading(true);
    }

    @Override
    public void showLoading() {
        // A loading report from the interactor starts a reload instead of showing a spinner.
        refreshCards();
    }

    @Override
    public void showMessage(String key, Serializable value) {
        // Only the value's String.valueOf text is shown; the key is not used.
        android.widget.Toast.makeText(mView.getViewContext(), String.valueOf(value), android.widget.Toast.LENGTH_LONG).show();
    }

    @Override
    public void showPinStatus(ProfilePinStatusResponse response) {
        // Does nothing when the PIN is already set; otherwise the screen lock opens in
        // PROFILE_CREATE mode.
        if (!response.isProfilePinSet()) {
            mView.getViewContext().startActivity(ScreenLockBuilder.createScreenLockIntent(mView.getViewContext(),
                    ScreenLockTypes.ScreenLockMode.PROFILE_CREATE));
        }
    }

    @Override
    public void showThrowable(Throwable error) {
        // Logs the error, clears both progress indicators and shows getErrorMessage's text as a
        // long toast.
        Logger.error(error);
        mView.hideProgress();
        mView.setLoading(false);
        android.widget.Toast.makeText(mView.getViewContext(), getErrorMessage(error), android.widget.Toast.LENGTH_LONG).show();
    }
}
