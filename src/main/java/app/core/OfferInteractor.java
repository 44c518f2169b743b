/*
 * Wraps the add-ons repository for the offer group flow: getProduct and activate pass straight
 * through, getOffers flattens a category response into one offer list, and refresh asks the
 * repository to reload.
 */
package app.core;

import com.meldalio.oneapp.service.api.request.ProductOrderRequest;
import com.meldalio.oneapp.service.api.response.ProductOrderResponse;
import com.meldalio.oneapp.service.data.entities.service.Addon;
import com.meldalio.oneapp.service.data.entities.service.AddonGroup;
import com.meldalio.oneapp.service.data.entities.service.Offer;
import com.meldalio.oneapp.service.data.entities.service.OfferGroup;
import com.meldalio.oneapp.service.data.entities.service.Product;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;

/** The offer group activation's requests: the product, the group's offers and the activation order. */
public class OfferInteractor {

    private final AddonsRepository offerService;

    public OfferInteractor(AddonsRepository offerService, Object offerCache, Object offerMapper) {
        this.offerService = offerService;
    }

    public Single<Product> getProduct(String productId) {
        return offerService.getProduct(productId);
    }

    /** The offers of the product's add-on groups of the group's label (data, roaming, ...). */
    public Single<List<Offer>> getOffers(String productId, OfferGroup group) {
        // The category id is the label's name() in lower case with the root locale, so a label
        // named ROAMING gives "roaming"; a null group or a null label passes null.
        String categoryId = group != null && group.getLabel() != null ? group.getLabel().name().toLowerCase(java.util.Locale.ROOT) : null;
        return offerService.getCategoryAddons(productId, categoryId).map(response -> {
            List<Offer> offers = new ArrayList<>();
            // Every add-on of every group becomes one offer, in group order and then add-on order;
            // a group without add-ons adds nothing.
            for (AddonGroup addonGroup : response.getAddonGroups()) {
                for (Addon addon : addonGroup.getAddons()) {
                    offers.add(Offer.of(addon));
                }
            }
            return offers;
        });
    }

    public Single<ProductOrderResponse> activate(String productId, String offerId) {
        // Builds an activation order for this product and offer, with null as the third argument.
        return offerService.submitOrder(ProductOrderRequest.createActivation(productId, offerId, null));
    }

    public void refresh() {
        // The two flags go to the repository's refresh as true and false.
        offerService.refresh(true, false);
    }
}
