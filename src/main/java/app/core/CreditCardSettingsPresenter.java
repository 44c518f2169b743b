package app.core;

import com.meldalio.oneapp.paymentinterface.data.PaymentMethodDetails;
import android.annotation.SuppressLint;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.payment.api.response.ProfilePinStatusResponse;
import com.meldalio.oneapp.serviceinterface.cms.IServiceCmsSettings;

import java.util.List;
import io.reactivex.Observable;

/**
 * Presenter for the card settings screen; the inherited mPresenter field holds the View2 it
 * drives, and every result is sent back through it.
 */
public final class CreditCardSettingsPresenter extends AbstractInteractor<CreditCardSettingsContract.View2> implements CreditCardSettingsContract.Presenter {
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
  
  /**
   * Base init runs before the card subscription is registered in mCompositeDisposable.
   */
  @Override
  public final void init() {
    super.init();
    muw compositeDisposable = this.mCompositeDisposable;
    // The subscription-service flag is read once here, so the card source follows its value at
    // init time.
    Observable cards = this.cardRepository.getCards(this.cmsSettings.isSubscriptionServiceEnabled());
    mul scheduler1 = neh.ˊ();
    mvy.ˏ(scheduler1, "scheduler is null");
    // The scheduler is null-checked just above, so a missing scheduler fails there with "scheduler
    // is null" before the stream is built.
    Observable subscribedCards = new nbi<>(cards, scheduler1);
    // each step passes through the assembly hook when one is set
    mvf assemblyHook1 = nef.ॱˊ;
    Observable hookedSubscribedCards = assemblyHook1 != null ? (Observable) nef.ॱ(assemblyHook1, subscribedCards) : subscribedCards;
    mul scheduler = muy.ˏ();
    int i = Observable.ˏ();
    mvy.ˏ(scheduler, "scheduler is null");
    mvy.ˊ(i, "bufferSize");
    Observable observedCards = new nao<>(hookedSubscribedCards, scheduler, i);
    mvf assemblyHook2 = nef.ॱˊ;
    Observable hookedObservedCards = assemblyHook2 != null ? (Observable) nef.ॱ(assemblyHook2, observedCards) : observedCards;
    // The view's composer is applied last, and the resulting subscription joins
    // mCompositeDisposable with the presenter's other subscriptions.
    compositeDisposable.ˊ(Observable.ॱ(((mum<StreamData<List<PaymentMethodDetails>>, StreamData<List<PaymentMethodDetails>>>)mvy.ˏ(((CreditCardSettingsContract.View2)this.mPresenter).getCardsStreamData(), "composer is null")).apply(hookedObservedCards)).ˊ(new StreamDataConsumer(this), mvx.ʼ, mvx.ˎ, mvx.ॱ()));
  }
  
  @Override
  public final boolean isSubscriptionServiceEnabled() {
    return this.cmsSettings.isSubscriptionServiceEnabled();
  }
  
  @Override
  public final void refresh() {
    super.refresh();
    ((CreditCardSettingsContract.View2)this.mPresenter).showError();
    // The flag is read again on each refresh, so reloading follows its current value rather than
    // the one seen in init.
    this.apiComponent.loadCards(this.cmsSettings.isSubscriptionServiceEnabled());
  }
  
  @Override
  public final String getSelectedCardId() {
    return this.languageService.getFooter().getValue();
  }
  
  /**
   * The subscription returned here is not kept or added to mCompositeDisposable, hence the
   * CheckResult suppression; it runs until completion or error on its own.
   */
  @Override
  @SuppressLint({"CheckResult"})
  public final void deleteCard(String cardId) {
    ((CreditCardSettingsContract.View2)this.mPresenter).showEmptyState();
    // cardId goes to the API unchanged; no null or empty check is made here.
    mty deleteRequest = this.apiComponent.component.apiInterface.deleteCard(cardId);
    mul scheduler1 = neh.ˊ();
    mvy.ˏ(scheduler1, "scheduler is null");
    mty subscribedRequest = new mxg(deleteRequest, scheduler1);
    mvf assemblyHook1 = nef.ˋॱ;
    mty hookedSubscribedRequest = assemblyHook1 != null ? (mty) nef.ॱ(assemblyHook1, subscribedRequest) : subscribedRequest;
    mul scheduler = muy.ˏ();
    mvy.ˏ(scheduler, "scheduler is null");
    mty observedRequest = new mxe(hookedSubscribedRequest, scheduler);
    mvf assemblyHook2 = nef.ˋॱ;
    mty hookedObservedRequest = assemblyHook2 != null ? (mty) nef.ॱ(assemblyHook2, observedRequest) : observedRequest;
    mtw transformer = (mtw)mvy.ˏ(((CreditCardSettingsContract.View2)this.mPresenter).getCardsStream(), "transformer is null");
    // Completion dismisses the dialog through PinStatusRunnable; an error is handed to
    // DeleteCardErrorConsumer.
    mty.ˎ(transformer.ॱ(hookedObservedRequest)).ˋ(new PinStatusRunnable(this), new DeleteCardErrorConsumer(this));
  }
  
  @Override
  public final void loadPinStatus(String profileId) {
    muw compositeDisposable = this.mCompositeDisposable;
    // apiInterface is cast to PaymentApi, so any other implementation throws ClassCastException at
    // this point.
    mun pinStatusRequest = ((PaymentApi)this.apiComponent.component.apiInterface).getPinStatus(profileId);
    mul scheduler1 = neh.ˊ();
    mvy.ˏ(scheduler1, "scheduler is null");
    mun subscribedRequest = new nch<>(pinStatusRequest, scheduler1);
    mvf assemblyHook1 = nef.ˏॱ;
    mun hookedSubscribedRequest = assemblyHook1 != null ? (mun) nef.ॱ(assemblyHook1, subscribedRequest) : subscribedRequest;
    mul scheduler = muy.ˏ();
    mvy.ˏ(scheduler, "scheduler is null");
    mun observedRequest = new ncf<>(hookedSubscribedRequest, scheduler);
    mvf assemblyHook2 = nef.ˏॱ;
    mun hookedObservedRequest = assemblyHook2 != null ? (mun) nef.ॱ(assemblyHook2, observedRequest) : observedRequest;
    CreditCardSettingsContract.View2 view2 = (CreditCardSettingsContract.View2)this.mPresenter;
    PinStatusErrorConsumer pinStatusErrorConsumer = new PinStatusErrorConsumer(view2);
    mvy.ˏ(pinStatusErrorConsumer, "onError is null");
    // PinStatusErrorConsumer is built with the view and wrapped around the request before the
    // view's transformer is applied.
    mun requestWithErrorHandler = new nbu<>(hookedObservedRequest, pinStatusErrorConsumer);
    mvf assemblyHook3 = nef.ˏॱ;
    mun hookedRequestWithErrorHandler = assemblyHook3 != null ? (mun) nef.ॱ(assemblyHook3, requestWithErrorHandler) : requestWithErrorHandler;
    // Responses go to PinStatusConsumer; unlike deleteCard, this subscription is kept in
    // mCompositeDisposable.
    compositeDisposable.ˊ(mun.ˎ(((muq<ProfilePinStatusResponse, ProfilePinStatusResponse>)mvy.ˏ(((CreditCardSettingsContract.View2)this.mPresenter).getPinStatusStream(), "transformer is null")).ˎ(hookedRequestWithErrorHandler)).ˏ(new PinStatusConsumer(this), mvx.ʼ));
  }

  /**
   * SUCCESS shows the list and returns; LOADING shows the empty state; any other status leaves the
   * view unchanged.
   */
  static void handleCardsStreamData(CreditCardSettingsPresenter presenter, StreamData streamData) {
    // getStatus() must not be null: the comparison here passes, but the equals call below would
    // throw NullPointerException.
    if (streamData.getStatus() == StreamData.Status.SUCCESS) {
      ((CreditCardSettingsContract.View2)presenter.mPresenter).showCards((List)streamData.getData());
      return;
    }
    if (streamData.getStatus().equals(StreamData.Status.LOADING)) {
      ((CreditCardSettingsContract.View2)presenter.mPresenter).showEmptyState();
    }
  }

  /**
   * Only dismisses the dialog; the card list is not reloaded here.
   */
  static void handleCardDeleted(CreditCardSettingsPresenter presenter) {
    ((CreditCardSettingsContract.View2)presenter.mPresenter).dismissDialog();
  }

  /**
   * The raw Throwable is passed to the view for display, without mapping.
   */
  static void handleDeleteCardError(CreditCardSettingsPresenter presenter, Throwable error) {
    ((CreditCardSettingsContract.View2)presenter.mPresenter).showThrowable(error);
  }

  static void handlePinStatus(CreditCardSettingsPresenter presenter, ProfilePinStatusResponse response) {
    ((CreditCardSettingsContract.View2)presenter.mPresenter).showPinStatus(response);
  }
}
