package app.core;

import com.meldalio.oneapp.service.api.request.ProductOrderRequest;
import com.meldalio.oneapp.service.api.response.ProductOrderResponse;
import com.meldalio.oneapp.service.data.entities.service.Addon;
import com.meldalio.oneapp.service.data.entities.service.Product;

import io.reactivex.Single;

/** The add-on activation's requests: the product, the add-on (for a deep link) and the activation order. */
public class SpecialAddonInteractor {

    private final AddonsRepository serviceApi;

    public SpecialAddonInteractor(AddonsRepository serviceApi, AddonsRepository serviceRepository, Object offerRepository) {
        this.serviceApi = serviceApi;
    }

    public Single<Product> getProduct(String productId) {
        return serviceApi.getProduct(productId);
    }

    public Single<Addon> getAddon(String addonId) {
        return serviceApi.apiInterface.getAddon(addonId);
    }

    /** The offer, or the chosen plan's offer, activated on the product. */
    public Single<ProductOrderResponse> activate(String productId, String offerId) {
        return serviceApi.submitOrder(ProductOrderRequest.createActivation(productId, offerId, null));
    }

    public void refresh() {
        serviceApi.refresh(true, false);
    }
}
