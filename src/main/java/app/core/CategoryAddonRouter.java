/*
 * Turns clicks on the add-on category screen into activity starts. It builds each intent with
 * ServiceBuilder's static factories and starts it from the context given at construction.
 */
package app.core;

import android.content.Context;
import android.content.Intent;

import com.meldalio.oneapp.service.components.addon.categoryaddon.CategoryAddonActivity;
import com.meldalio.oneapp.service.data.entities.service.Category;
import com.meldalio.oneapp.service.data.entities.service.Offer;
import com.meldalio.oneapp.service.data.entities.service.Product;

/**
 * The add-on category screen's routes: a category row opens the category screen for that category;
 * an active add-on's row opens its deactivation screen, another offer's row its activation.
 */
public class CategoryAddonRouter implements CategoryAddonContract.Router {

    private final Context context;
    private final ServiceBuilder builder;

    public CategoryAddonRouter(Context context, ServiceBuilder builder) {
        this.context = context;
        this.builder = builder;
    }

    @Override
    public void openCategory(Product product, CategoryListItemModel.CategoryData category, ServicePrivilege privilege, String productType) {
        // The row's id and name become a Category for the next screen, and the name is also passed
        // as the screen title. A null product gives a null product id.
        Intent intent = ServiceBuilder.createCategoryAddonIntent(context, product, product != null ? product.getId() : null,
                new Category(category.id, category.name), privilege, productType)
                .putExtra("screenTitle", category.name);
        context.startActivity(intent);
    }

    @Override
    public void openOffer(Product product, Offer offer, ServicePrivilege privilege, String productType) {
        // Only an offer that wraps an add-on with status ACTIVE opens deactivation. An offer with
        // no add-on, or with any other status, opens activation.
        if (offer.getAddon() != null && offer.getStatus() == com.meldalio.oneapp.service.data.entities.service.Addon.Status.ACTIVE) {
            context.startActivity(ServiceBuilder.createDeactivateAddonIntent(context, product, offer.getAddon(), privilege));
            return;
        }
        context.startActivity(ServiceBuilder.createActivateAddonIntent(context, product, offer, privilege, productType));
    }
}
