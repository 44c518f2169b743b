/*
 * Receives the merged addons-and-product result on the main thread and passes it to the
 * interactor's presenter. Only a successful outer result is handled. When neither part is loading
 * and both succeeded, the product is shown first and then the addons; when either part is still
 * loading, showEmpty is called. A failed part or a non-success outer result leads to no presenter
 * call.
 */
package app.core;

import io.reactivex.functions.Consumer;

import com.meldalio.oneapp.core.utils.Pair;
import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.service.api.response.AddonsResponse;
import com.meldalio.oneapp.service.data.entities.service.Product;
import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;

final class AddonsResultConsumer
  implements Consumer<StreamData<Pair<StreamData<AddonsResponse>, StreamData<DetailedProduct>>>>
{
  private final ServiceAddonInteractorImpl interactor;

  public AddonsResultConsumer(ServiceAddonInteractorImpl interactor)
  {
    this.interactor = interactor;
  }

  @Override
  public final void accept(StreamData<Pair<StreamData<AddonsResponse>, StreamData<DetailedProduct>>> result)
  {
    ServiceAddonInteractorImpl currentInteractor = interactor;
    StreamData response = result;
    if (response.getStatus() == StreamData.Status.SUCCESS)
    {
      Pair data = (Pair) response.getData();
      StreamData addonsData = (StreamData) data.first;
      StreamData productData = (StreamData) data.second;
      ServiceAddonContract.ServiceAddonPresenter presenter;
      // Both inner statuses must be past LOADING; if either part failed, neither this branch nor
      // the showEmpty branch runs.
      if (!addonsData.getStatus().equals(StreamData.Status.LOADING) && !productData.getStatus().equals(StreamData.Status.LOADING))
      {
        if ((addonsData.getStatus() == StreamData.Status.SUCCESS) && (productData.getStatus() == StreamData.Status.SUCCESS))
        {
          // When the product stream data reports an empty key, the presenter's own product, taken
          // from the view, is shown instead of the stream's data.
          boolean hasEmptyKey = productData.hasEmptyKey();
          if (hasEmptyKey)
          {
            presenter = currentInteractor.mPresenter;
            Product product = presenter.getProduct();
            presenter.showProduct(product);
          }
          else
          {
            presenter = currentInteractor.mPresenter;
            Product product = (Product) productData.getData();
            presenter.showProduct(product);
          }
          // The product is shown before the addons, so selectedProduct is already set when addon
          // rows are built and later opened.
          presenter = currentInteractor.mPresenter;
          AddonsResponse addonsResponse = (AddonsResponse) addonsData.getData();
          presenter.showAddons(addonsResponse);
        }
      }
      else
      {
        // Reached while either part is still loading, for example addons SUCCESS with product
        // details LOADING.
        presenter = currentInteractor.mPresenter;
        presenter.showEmpty();
      }
    }
  }
}
