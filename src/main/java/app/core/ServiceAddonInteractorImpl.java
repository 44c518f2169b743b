/*
 * Loads the addon screen's data for the presenter. init combines the addons stream with either the
 * product-details stream or, when the view is not active, a single placeholder product. It merges
 * each pair through PairMerger, applies the presenter's network error transformer, subscribes on
 * the io scheduler and delivers results on the main thread to AddonsResultConsumer. refresh asks
 * the addons repository to reload the addons and, for active views, the product details.
 */
package app.core;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.service.api.response.OfferGroupsInfo;
import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class ServiceAddonInteractorImpl
  extends AbstractInteractor<ServiceAddonContract.ServiceAddonPresenter>
  implements ServiceAddonContract.ServiceAddonInteractor
{
  protected AddonsRepository addonsRepository;
  protected DataSource productRepository;

  public ServiceAddonInteractorImpl(AddonsRepository addonsRepository, DataSource dataSource)
  {
    this.addonsRepository = addonsRepository;
    productRepository = dataSource;
  }

  @Override
  public final void init()
  {
    super.init();
    // combineLatest emits only after both sources have emitted once, then again on each later
    // emission of either source; Observable.just gives inactive views one fixed emission, so the
    // addons stream alone drives updates. The presenter must already be attached, because it
    // supplies the id, type and recurrence.
    Observable observable = Observable.combineLatest(productRepository.getAddons(mPresenter.getProductId(), mPresenter.getGroupsType()), !mPresenter.isActive() ? Observable.just(StreamData.just("empty", new DetailedProduct())) : productRepository.getProductDetails(mPresenter.getProductId(), mPresenter.getRecurrence()), PairMerger.INSTANCE);
    Disposable disposable = observable.compose(((ServiceAddonContract.ServiceAddonPresenter) mPresenter).loadData()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AddonsResultConsumer(this));
    // Kept in mCompositeDisposable so it can be disposed along with the interactor's other
    // subscriptions.
    mCompositeDisposable.add(disposable);
  }

  @Override
  public final void refresh()
  {
    super.refresh();
    String productId = mPresenter.getProductId();
    OfferGroupsInfo.Type groupsType = mPresenter.getGroupsType();
    addonsRepository.refreshAddons(productId, groupsType);
    // Product details are reloaded only for active views, as in init, where inactive views use a
    // placeholder instead of the details stream.
    if (mPresenter.isActive())
    {
      String productId2 = mPresenter.getProductId();
      ProductCategory recurrence = mPresenter.getRecurrence();
      addonsRepository.refreshProductDetails(productId2, recurrence);
    }
  }
}
