/*
 * Groups the interfaces of the credit card settings screen. Presenter is the logic side, typed on
 * View2 and implemented by CreditCardSettingsPresenter, which pushes cards, pin status, progress
 * and errors to View2 and takes its RxTransformer instances to shape its streams. Router builds
 * fragments and closes the screen, and ViewPresenter is a further view contract, also typed on
 * View2.
 */
package app.core;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.meldalio.oneapp.core.base.BaseFragment;
import com.meldalio.oneapp.core.data.entity.BankCardDetails;
import com.meldalio.oneapp.core.widgets.SubmitButton;
import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.paymentinterface.data.PaymentMethodDetails;
import com.meldalio.oneapp.screenlock.data.entity.ProfilePinStatusResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class CreditCardSettingsContract {
  public static interface Presenter extends BaseInteractor<CreditCardSettingsContract.View2> {
    void deleteCard(String cardId);
    
    String getSelectedCardId();
    
    boolean isSubscriptionServiceEnabled();
    
    void loadPinStatus(String profileId);
  }
  
  public static interface Router extends MvpRouter {
    BaseFragment createBaseFragment(String first, String second, ArrayList<String> values);
    
    /**
     * Receives the card to show together with a billing address and the full card list.
     */
    Fragment createDetailsFragment(PaymentMethodDetails card, BillingAddress billingAddress, ArrayList<PaymentMethodDetails> cards);
    
    void close();
  }
  
  public static interface View2 extends MvpPresenter {
    void dismissDialog();
    
    String formatCardNumber(BankCardDetails bankCardDetails);
    
    /**
     * Unlike the other stream getters this one is untyped; deleteCard applies it to the delete
     * call.
     */
    RxTransformer getCardsStream();
    
    /**
     * Applied by init to the card list stream before each item reaches the presenter's handler.
     */
    RxTransformer<StreamData<List<PaymentMethodDetails>>> getCardsStreamData();
    
    RxTransformer<ProfilePinStatusResponse> getPinStatusStream();
    
    void handleActivityResult(int requestCode, int resultCode, Intent data);
    
    boolean isEditable();
    
    boolean isEmpty();
    
    void onAddCardClicked();
    
    void onPinSettingsClicked();
    
    void refreshCards();
    
    void removeCard(PaymentMethodDetails card);
    
    void selectCard(PaymentMethodDetails card);
    
    void showCardDetails(PaymentMethodDetails card);
    
    void showCards(List<PaymentMethodDetails> cards);
    
    void showEmptyState();
    
    /**
     * refresh calls this before it requests a reload, so it is not reached only on failure.
     */
    void showError();
    
    void showLoading();
    
    void showMessage(String key, Serializable value);
    
    void showPinStatus(ProfilePinStatusResponse response);
    
    void showThrowable(Throwable error);
  }
  
  public static interface ViewPresenter extends MvpView<CreditCardSettingsContract.View2> {
    void hideProgress();
    
    void navigateBack();
    
    void onBack();
    
    void onRefresh();
    
    void onRetry();
    
    void selectCard(PaymentMethodDetails card);
    
    void setLoading(boolean loading);
    
    void setSubmitEnabled(boolean enabled);
    
    void setVisible(boolean visible);
    
    void showCardList(List<ListItem> items);
    
    void showProgress();
    
    SubmitButton getSubmitButton();
  }
}
