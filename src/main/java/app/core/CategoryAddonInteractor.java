/*
 * Serves the add-on category screen from two add-on repositories. The product is read from the
 * profile repository and a category's add-ons from the service repository, and each call returns a
 * Single for the presenter to subscribe to.
 */
package app.core;

import com.meldalio.oneapp.service.api.response.CategoryAddonsResponse;
import com.meldalio.oneapp.service.data.entities.service.Product;

import io.reactivex.Single;

/** The add-on category screen's requests: the product and the add-on groups of one (or every) category. */
public class CategoryAddonInteractor {

    private final AddonsRepository serviceRepository;
    /**
     * Used only for the product lookup; the add-on groups always come from serviceRepository.
     */
    private final AddonsRepository profileRepository;

    public CategoryAddonInteractor(AddonsRepository serviceRepository, AddonsRepository profileRepository) {
        this.serviceRepository = serviceRepository;
        this.profileRepository = profileRepository;
    }

    public Single<Product> getProduct(String productId) {
        return profileRepository.getProduct(productId);
    }

    public Single<CategoryAddonsResponse> getAddons(String productId, String categoryId) {
        return serviceRepository.getCategoryAddons(productId, categoryId);
    }
}
