/*
 * Defines the MVP roles of the addon screen. The view supplies the screen inputs (product id,
 * product, groups type, recurrence, user role, active flag) and renders list items. The presenter
 * exposes the same inputs to the interactor, receives the loaded results and passes item taps to
 * the router. The router opens bottom sheets carrying the product and the user role, and
 * BaseInteractor ties the interactor to the presenter.
 */
package app.core;

import com.meldalio.oneapp.core.utils.Pair;
import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.service.api.response.AddonsResponse;
import com.meldalio.oneapp.service.api.response.OfferGroupsInfo;
import com.meldalio.oneapp.service.data.entities.service.Addon;
import com.meldalio.oneapp.service.data.entities.service.Offer;
import com.meldalio.oneapp.service.data.entities.service.OfferGroup;
import com.meldalio.oneapp.service.data.entities.service.Product;
import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;

import java.util.List;

public final class ServiceAddonContract {

  public interface ServiceAddonPresenter
    extends MvpPresenter
  {
    void openAddon(Addon addon);

    void openOffer(Offer offer);

    void openOfferGroup(OfferGroup offerGroup);

    /**
     * Recurrence, product id and groups type are the keys the interactor uses to query addons and
     * product details.
     */
    ProductCategory getRecurrence();

    String getProductId();

    Product getProduct();

    OfferGroupsInfo.Type getGroupsType();

    boolean isAdditionalRecurrenceEnabled();

    boolean isActive();

    /**
     * showProduct, showAddons and showEmpty are the result callbacks that the interactor's
     * consumer calls on the main thread.
     */
    void showAddons(AddonsResponse addonsResponse);

    void showProduct(Product product);

    void showEmpty();

    /**
     * Returns the transformer that the interactor composes into the merged stream before
     * subscribing; the implementation adds network error handling built around a refresh of the
     * interactor.
     */
    NetworkErrorComposer<StreamData<Pair<StreamData<AddonsResponse>, StreamData<DetailedProduct>>>> loadData();
  }

  public interface ServiceAddonInteractor
    extends BaseInteractor<ServiceAddonContract.ServiceAddonPresenter>
  {
  }

  public interface ServiceAddonRouter
    extends MvpRouter
  {
    /**
     * The groups type may be null when the screen shows the plain addon list; the offer group
     * sheet takes no type at all.
     */
    void openAddonSheet(Addon addon, Product product, OfferGroupsInfo.Type type, ServicePrivilege userRole);

    void openOfferSheet(Offer offer, Product product, OfferGroupsInfo.Type type, ServicePrivilege userRole);

    void openOfferGroupSheet(OfferGroup offerGroup, Product product, ServicePrivilege userRole);
  }


  public interface ServiceAddonView
    extends MvpView<ServiceAddonContract.ServiceAddonPresenter>
  {
    void hideLoading();

    Product getProduct();

    void hideError();

    boolean isActive();

    String getProductId();

    void showNoContent();

    void addItem(ListItem listItem);

    void showTitle(String s);

    void showProduct(Product product);

    void showItems(List<ListItem> list);

    OfferGroupsInfo.Type getGroupsType();

    void finish();

    ProductCategory getRecurrence();

    ServicePrivilege getUserRole();

    /**
     * Total number of addons across all groups; it is shown only for the plain addon list.
     */
    void showCount(int i);

    void showError();
  }
}
