/*
 * Builds an activation order for the given product and plan, and submits it through the add-ons
 * repository. refresh reloads the repository afterwards.
 */
package app.core;

import com.meldalio.oneapp.service.api.request.ProductOrderRequest;
import com.meldalio.oneapp.service.api.response.ProductOrderResponse;

import io.reactivex.Single;

/** The plan choice's order: the chosen plan's offer activated on the product. */
public class ChooseAddonPlanInteractor {

    private final AddonsRepository repository;

    public ChooseAddonPlanInteractor(AddonsRepository repository) {
        this.repository = repository;
    }

    public Single<ProductOrderResponse> orderPlan(String productId, String planId) {
        return repository.submitOrder(ProductOrderRequest.createActivation(productId, planId, null));
    }

    public void refresh() {
        // The presenter calls this only after an order succeeds, before the screen closes.
        repository.refresh(true, false);
    }
}
