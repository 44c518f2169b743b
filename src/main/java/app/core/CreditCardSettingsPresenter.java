/*
 * Drives the credit card settings screen: init subscribes to the card list, while deleteCard and
 * loadPinStatus each send one API call, and every result comes back on the main thread to the view
 * held in mPresenter. Network work runs on the io scheduler. The static handle methods are the
 * callbacks these subscriptions use, static so small listener classes such as PinStatusRunnable
 * can reach them.
 */
package app.core;

import com.meldalio.oneapp.paymentinterface.data.PaymentMethodDetails;
import android.annotation.SuppressLint;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.screenlock.data.entity.ProfilePinStatusResponse;
import com.meldalio.oneapp.serviceinterface.cms.IServiceCmsSettings;

import java.util.List;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class CreditCardSettingsPresenter extends AbstractInteractor<CreditCardSettingsContract.View2> implements CreditCardSettingsContract.Presenter {
  /**
   * Gives access to the API client used by the delete and pin calls, and to loadCards for refresh.
   */
  protected final PaymentDataComponent apiComponent;
  
  protected CardRepository cardRepository;
  
  protected ProfileService languageService;
  
  protected IServiceCmsSettings cmsSettings;
  
  protected TrackingHelper analyticsUtil;
  
  public CreditCardSettingsPresenter(PaymentDataComponent apiComponent, CardRepository cardRepository, TrackingHelper analyticsUtil, ProfileService languageService, IServiceCmsSettings cmsSettings) {
    this.apiComponent = apiComponent;
    this.cardRepository = cardRepository;
    this.analyticsUtil = analyticsUtil;
    this.languageService = languageService;
    this.cmsSettings = cmsSettings;
  }
  
  @Override
  public final void init() {
    super.init();
    // mPresenter must be set before init runs, because its card stream transformer is fetched
    // while the chain is built. The repository is asked for cards with the current subscription
    // setting, and the subscription is kept in mCompositeDisposable.
    Observable<StreamData<List<PaymentMethodDetails>>> cards = this.cardRepository.getCards(this.cmsSettings.isSubscriptionServiceEnabled());
    this.mCompositeDisposable.add(cards.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .compose(this.mPresenter.getCardsStreamData())
        .subscribe(data -> handleCardsStreamData(this, data)));
  }
  
  @Override
  public final boolean isSubscriptionServiceEnabled() {
    return this.cmsSettings.isSubscriptionServiceEnabled();
  }
  
  @Override
  public final void refresh() {
    super.refresh();
    // Shows the view's error state first, then asks for a fresh load with the current subscription
    // flag; the loaded cards are not handled in this method.
    this.mPresenter.showError();
    this.apiComponent.loadCards(this.cmsSettings.isSubscriptionServiceEnabled());
  }
  
  @Override
  public final String getSelectedCardId() {
    // blockingGet stalls the calling thread until getFooter yields a value, so calling this on the
    // main thread waits on it.
    return this.languageService.getFooter().blockingGet();
  }
  
  @Override
  @SuppressLint({"CheckResult"})
  public final void deleteCard(String cardId) {
    this.mPresenter.showEmptyState();
    // cardId goes to the API unchanged; no null or empty check is made here.
    // Completion dismisses the dialog through PinStatusRunnable; an error is handed to the view.
    this.apiComponent.client.apiInterface.deleteCard(cardId)
        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .compose(this.mPresenter.getCardsStream())
        .subscribe(new PinStatusRunnable(this), error -> handleDeleteCardError(this, error));
  }
  
  @Override
  public final void loadPinStatus(String profileId) {
    CreditCardSettingsContract.View2 view2 = this.mPresenter;
    // Errors go to the view; responses, after the view's transformer, to handlePinStatus. Unlike
    // deleteCard, this subscription is kept in mCompositeDisposable.
    this.mCompositeDisposable.add(this.apiComponent.client.apiInterface.checkPinStatus(profileId)
        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .compose(view2.getPinStatusStream())
        .subscribe(response -> handlePinStatus(this, response), view2::showThrowable));
  }

  static void handleCardsStreamData(CreditCardSettingsPresenter presenter, StreamData streamData) {
    // Only two statuses are acted on: SUCCESS shows the cast data list, LOADING shows the empty
    // state, and any other status is ignored. For example, a LOADING item followed by a SUCCESS
    // item leaves the card list shown.
    if (streamData.getStatus() == StreamData.Status.SUCCESS) {
      presenter.mPresenter.showCards((List)streamData.getData());
      return;
    }
    if (streamData.getStatus().equals(StreamData.Status.LOADING)) {
      presenter.mPresenter.showEmptyState();
    }
  }

  static void handleCardDeleted(CreditCardSettingsPresenter presenter) {
    presenter.mPresenter.dismissDialog();
  }

  static void handleDeleteCardError(CreditCardSettingsPresenter presenter, Throwable error) {
    presenter.mPresenter.showThrowable(error);
  }

  static void handlePinStatus(CreditCardSettingsPresenter presenter, ProfilePinStatusResponse response) {
    presenter.mPresenter.showPinStatus(response);
  }
}
