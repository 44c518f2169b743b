package app.core;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.Maybe;
import io.reactivex.Scheduler;
import io.reactivex.Single;

import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;
import com.meldalio.oneapp.service.data.entities.service.details.TariffChangeContainer;
import com.meldalio.oneapp.service.data.entities.tariffupgrade.PartyInfo;
import com.meldalio.oneapp.service.data.entities.tariffupgrade.TariffUpgradeDetail;
import io.reactivex.SingleTransformer;
import io.reactivex.SingleSource;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.functions.Functions;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Interactor for the tariff upgrade screen. It loads and confirms tariff changes through
 * dataManager and reports to mPresenter.
 */
public final class TariffUpgradePresenter
  extends AbstractInteractor<TariffUpgradeContracts2.Presenter>
  implements TariffUpgradeContracts2.ServiceContract {

  protected AddonsRepository dataManager;

  public TariffUpgradePresenter(AddonsRepository dataManager) {
    this.dataManager = dataManager;
  }

  @Override
  public final void confirmTariffChange(final TariffChangeContainer change, String customizeOffer) {
    // Party info is attached only when the party id is non-null and non-empty. The name may still
    // be null.
    String partyId =
      (String) dataManager.getPartyInfo().getFirst();
    boolean partyIdMissing =
      partyId == null || partyId.isEmpty();
    if (!partyIdMissing) {
      PartyInfo partyInfo =
        new PartyInfo();
      partyInfo.setId((String) dataManager.getPartyInfo().getFirst());
      partyInfo.setName((String) dataManager.getPartyInfo().getSecond());
      change.setAgreedByParty(partyInfo);
    }
    CompositeDisposable compositeDisposable = this.mCompositeDisposable;
    // The second argument goes unchanged into the confirm request.
    Single confirmRequest =
      dataManager.confirmTariffChange(change, customizeOffer);
    // The request is subscribed on a Schedulers scheduler and observed on the main thread, so the
    // presenter callbacks below may touch views.
    Scheduler subscribeScheduler = Schedulers.ˊ();
    ObjectHelper.requireNonNull(subscribeScheduler,
      "scheduler is null");
    Single subscribed = new SingleSubscribeOn<>(confirmRequest, subscribeScheduler);
    // If a plugin hook is installed, it may replace the assembled Single. Every later step repeats
    // this check.
    Function subscribeHook = RxJavaPlugins.ˏॱ;
    Single subscribedAssembled =
      RxJavaPlugins.onAssembly(subscribed);
    Scheduler observeScheduler = AndroidSchedulers.mainThread();
    ObjectHelper.requireNonNull(observeScheduler,
      "scheduler is null");
    Single observed = new SingleObserveOn<>(subscribedAssembled, observeScheduler);
    Function observeHook = RxJavaPlugins.ˏॱ;
    Single observedAssembled =
      RxJavaPlugins.onAssembly(observed);
    TariffUpgradeContracts2.Presenter presenter =
      mPresenter;
    ErrorConsumer7 errorConsumer =
      new ErrorConsumer7(presenter);
    ObjectHelper.requireNonNull(errorConsumer, "onError is null");
    // doOnError only runs showError as a side effect. The error still flows on to the transformer
    // and to the subscriber's error handler.
    Single withErrorHandler = new SingleDoOnError<>(observedAssembled, errorConsumer);
    Function errorHook = RxJavaPlugins.ˏॱ;
    Single withErrorHandlerAssembled =
      RxJavaPlugins.onAssembly(withErrorHandler);
    // getTariffDetailSource is queried on every call and must not return null.
    Single composed = Single.ˎ(
      ((SingleTransformer<TariffUpgradeDetail, TariffUpgradeDetail>) ObjectHelper.requireNonNull(
        mPresenter.getTariffDetailSource(),
        "transformer is null")).apply(withErrorHandlerAssembled));
    TariffUpgradeContracts2.Presenter detailPresenter =
      mPresenter;
    // The subscription is handed to mCompositeDisposable.
    compositeDisposable.ˊ(
      composed.subscribe(new TariffUpgradeDetailConsumer(detailPresenter),
        Functions.ʼ));
  }

  @Override
  public final void loadTariffChange(final String tariffId, ProductCategory category) {
    CompositeDisposable compositeDisposable = this.mCompositeDisposable;
    Single productRequest =
      dataManager.loadTariffChange(tariffId, category);
    Scheduler productSubscribeScheduler = Schedulers.ˊ();
    ObjectHelper.requireNonNull(productSubscribeScheduler,
      "scheduler is null");
    Single productSubscribed = new SingleSubscribeOn<>(productRequest, productSubscribeScheduler);
    Function productSubscribeHook = RxJavaPlugins.ˏॱ;
    Single productSubscribedAssembled = RxJavaPlugins.onAssembly(productSubscribed);
    // The product is not moved to the main thread yet. The filter and mapper below still run on
    // the Schedulers scheduler.
    Scheduler productObserveScheduler = Schedulers.ˊ();
    ObjectHelper.requireNonNull(productObserveScheduler,
      "scheduler is null");
    Single productObserved = new SingleObserveOn<>(productSubscribedAssembled, productObserveScheduler);
    Function productObserveHook = RxJavaPlugins.ˏॱ;
    Single productObservedAssembled = RxJavaPlugins.onAssembly(productObserved);
    Single productComposed = Single.ˎ(
      ((SingleTransformer<DetailedProduct, DetailedProduct>) ObjectHelper.requireNonNull(
        mPresenter.getProductSource(),
        "transformer is null")).apply(productObservedAssembled));
    TariffProductPredicate productFilter = new TariffProductPredicate(this);
    ObjectHelper.requireNonNull(productFilter, "predicate is null");
    // If the filter drops the product, the Maybe is empty and the flat map signals
    // NoSuchElementException. In that case showError follows showNoTariffChange.
    Maybe filtered = new MaybeFilterSingle<>(productComposed, productFilter);
    Function filterHook = RxJavaPlugins.ͺ;
    Maybe filteredAssembled =
      RxJavaPlugins.onAssembly(filtered);
    // The mapper is given this interactor together with tariffId.
    DetailedProductMapper productMapper = new DetailedProductMapper(this, tariffId);
    ObjectHelper.requireNonNull(productMapper, "mapper is null");
    Single mapped = new MaybeFlatMapSingle<>(filteredAssembled, productMapper);
    Function mapHook = RxJavaPlugins.ˏॱ;
    Single mappedAssembled =
      RxJavaPlugins.onAssembly(mapped);
    Scheduler detailSubscribeScheduler = Schedulers.ˊ();
    ObjectHelper.requireNonNull(detailSubscribeScheduler,
      "scheduler is null");
    Single detailSubscribed = new SingleSubscribeOn<>(mappedAssembled, detailSubscribeScheduler);
    Function detailSubscribeHook = RxJavaPlugins.ˏॱ;
    Single detailSubscribedAssembled = RxJavaPlugins.onAssembly(detailSubscribed);
    // Only the final detail is delivered on the main thread.
    Scheduler detailObserveScheduler = AndroidSchedulers.mainThread();
    ObjectHelper.requireNonNull(detailObserveScheduler,
      "scheduler is null");
    Single detailObserved = new SingleObserveOn<>(detailSubscribedAssembled, detailObserveScheduler);
    Function detailObserveHook = RxJavaPlugins.ˏॱ;
    Single detailObservedAssembled = RxJavaPlugins.onAssembly(detailObserved);
    TariffUpgradeContracts2.Presenter presenter =
      mPresenter;
    ErrorConsumer7 errorConsumer =
      new ErrorConsumer7(presenter);
    ObjectHelper.requireNonNull(errorConsumer, "onError is null");
    Single withErrorHandler = new SingleDoOnError<>(detailObservedAssembled, errorConsumer);
    Function errorHook = RxJavaPlugins.ˏॱ;
    Single withErrorHandlerAssembled =
      RxJavaPlugins.onAssembly(withErrorHandler);
    Single detailComposed = Single.ˎ(
      ((SingleTransformer<TariffUpgradeDetail, TariffUpgradeDetail>) ObjectHelper.requireNonNull(
        mPresenter.getTariffDetailSource(),
        "transformer is null")).apply(withErrorHandlerAssembled));
    TariffUpgradeContracts2.Presenter detailPresenter =
      mPresenter;
    compositeDisposable.ˊ(
      detailComposed.subscribe(new TariffUpgradeDetailConsumer(detailPresenter),
        Functions.ʼ));
  }

  // Reports a product without tariff change and lets only products with one pass
  static boolean hasTariffChange(TariffUpgradePresenter owner, DetailedProduct product) {
    // The product itself must be non-null.
    if (product.getTariffChange() == null) {
      owner.mPresenter.showNoTariffChange();
    }
    return product.getTariffChange() != null;
  }

  /**
   * Fills the product's tariff change from presenter state and returns the confirm request. The
   * product must carry a non-null tariff change, or the first setter throws NullPointerException.
   */
  static SingleSource prepareTariffChange(TariffUpgradePresenter owner, String customizeOffer,
    DetailedProduct product) {
    // The presenter receives the product before the request exists, even if the request later
    // fails.
    owner.mPresenter.setProduct2(product);
    TariffChangeContainer tariffChange = product.getTariffChange();
    tariffChange.setCheckPersonalizedOffer(owner.mPresenter.isCheckPersonalizedOffer());
    String partyId = (String) owner.dataManager.getPartyInfo().getFirst();
    boolean partyIdMissing = partyId == null || partyId.isEmpty();
    // Same party rule as confirmTariffChange: party info is attached only when the id is non-null
    // and non-empty.
    if (!partyIdMissing) {
      PartyInfo partyInfo = new PartyInfo();
      partyInfo.setId((String) owner.dataManager.getPartyInfo().getFirst());
      partyInfo.setName((String) owner.dataManager.getPartyInfo().getSecond());
      tariffChange.setAgreedByParty(partyInfo);
    }
    tariffChange.setEnableSaveConsent(owner.mPresenter.isEnableSaveConsent());
    tariffChange.setCurrentTariffCustomize(owner.mPresenter.getCurrentTariffCustomize());
    // The Single is returned unsubscribed, so the caller decides scheduling and error handling.
    return owner.dataManager.confirmTariffChange(tariffChange, customizeOffer);
  }
}
