package app.core;

import io.reactivex.Single;

import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;
import com.meldalio.oneapp.service.data.entities.service.details.TariffChangeContainer;
import com.meldalio.oneapp.service.data.entities.tariffupgrade.PartyInfo;
import com.meldalio.oneapp.service.data.entities.tariffupgrade.TariffUpgradeDetail;
import io.reactivex.SingleSource;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;

/**
 * Interactor for the tariff upgrade screen. It loads and confirms tariff changes through
 * dataManager and reports to mPresenter.
 */
public final class TariffUpgradePresenter
  extends AbstractInteractor<TariffPlansUpgradeContracts.Presenter>
  implements TariffPlansUpgradeContracts.Interactor {

  protected AddonsRepository dataManager;

  public TariffUpgradePresenter(AddonsRepository dataManager) {
    this.dataManager = dataManager;
  }

  @Override
  public final void confirmTariffChange(final TariffChangeContainer change, String customizeOffer) {
    // Party info is attached only when the party id is non-null and non-empty. The name may still
    // be null.
    String partyId =
      dataManager.getPartyInfo().getFirst();
    boolean partyIdMissing =
      partyId == null || partyId.isEmpty();
    if (!partyIdMissing) {
      PartyInfo partyInfo =
        new PartyInfo();
      partyInfo.setId(dataManager.getPartyInfo().getFirst());
      partyInfo.setName(dataManager.getPartyInfo().getSecond());
      change.setAgreedByParty(partyInfo);
    }
    // The second argument goes unchanged into the confirm request. The request is subscribed on a
    // Schedulers scheduler and observed on the main thread, so the presenter callbacks may touch
    // views; doOnError only runs showError as a side effect, the error still flows on to the
    // transformer (getTariffDetailSource, queried on every call, must not return null).
    Single<TariffUpgradeDetail> confirmRequest = dataManager.confirmTariffChange(change, customizeOffer);
    mCompositeDisposable.add(confirmRequest
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .doOnError(new TariffUpgradeErrorConsumer(mPresenter))
      .compose(mPresenter.getTariffDetailSource())
      .subscribe(new TariffUpgradeDetailConsumer(mPresenter), Functions.emptyConsumer()));
  }

  @Override
  public final void loadTariffChange(final String tariffId, ProductCategory category) {
    // The product is moved to the main thread before the filter and mapper run, since both call
    // the presenter. If the filter drops the product, the flat map signals
    // NoSuchElementException and showError follows showNoTariffChange. The final detail is also
    // delivered on the main thread.
    Single<DetailedProduct> productRequest = dataManager.loadTariffChange(tariffId, category);
    mCompositeDisposable.add(productRequest
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .compose(mPresenter.getProductSource())
      .filter(new TariffProductPredicate(this))
      .<TariffUpgradeDetail>flatMapSingle(new DetailedProductMapper(this, tariffId))
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .doOnError(new TariffUpgradeErrorConsumer(mPresenter))
      .compose(mPresenter.getTariffDetailSource())
      .subscribe(new TariffUpgradeDetailConsumer(mPresenter), Functions.ON_ERROR_MISSING));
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
  static SingleSource mapProduct(TariffUpgradePresenter owner, String customizeOffer,
    DetailedProduct product) {
    // The presenter receives the product before the request exists, even if the request later
    // fails.
    owner.mPresenter.setProduct2(product);
    TariffChangeContainer tariffChange = product.getTariffChange();
    tariffChange.setCheckPersonalizedOffer(owner.mPresenter.isCheckPersonalizedOffer());
    String partyId = owner.dataManager.getPartyInfo().getFirst();
    boolean partyIdMissing = partyId == null || partyId.isEmpty();
    // Same party rule as confirmTariffChange: party info is attached only when the id is non-null
    // and non-empty.
    if (!partyIdMissing) {
      PartyInfo partyInfo = new PartyInfo();
      partyInfo.setId(owner.dataManager.getPartyInfo().getFirst());
      partyInfo.setName(owner.dataManager.getPartyInfo().getSecond());
      tariffChange.setAgreedByParty(partyInfo);
    }
    tariffChange.setEnableSaveConsent(owner.mPresenter.isEnableSaveConsent());
    tariffChange.setCurrentTariffCustomize(owner.mPresenter.getCurrentTariffCustomize());
    // The Single is returned unsubscribed and subscribes on a Schedulers scheduler; the caller
    // decides error handling.
    return owner.dataManager.confirmTariffChange(tariffChange, customizeOffer)
      .subscribeOn(Schedulers.io());
  }
}
