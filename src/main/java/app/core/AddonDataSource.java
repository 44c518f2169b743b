package app.core;

import com.meldalio.oneapp.service.api.request.ProductOrderRequest;
import com.meldalio.oneapp.service.api.response.ProductOrderResponse;
import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;

import io.reactivex.Single;

/** The add-on orders of the add-on screens: activation and deactivation of an offer on a product. */
public class AddonDataSource {

    private final AddonsRepository repository;

    public AddonDataSource(AddonsRepository repository) {
        this.repository = repository;
    }

    public Single<ProductOrderResponse> activate(String productId, String offerId) {
        return repository.submitOrder(ProductOrderRequest.createActivation(productId, offerId, null));
    }

    public Single<ProductOrderResponse> deactivate(String productId, String offerId) {
        return repository.submitOrder(ProductOrderRequest.createDeactivation(productId, offerId, null));
    }

    public Single<DetailedProduct> getDetailedProduct(String productId) {
        return repository.getDetailedProduct(productId);
    }

    /** The profile's services are read again, so the screens behind show the add-on's new state. */
    public void refresh() {
        repository.refresh(true, false);
    }
}
