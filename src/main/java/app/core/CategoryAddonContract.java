package app.core;

import com.meldalio.oneapp.service.data.entities.service.Offer;
import com.meldalio.oneapp.service.data.entities.service.Product;
import com.meldalio.oneapp.serviceinterface.cms.IServiceCmsSettings;

import java.util.List;

/** The add-on category screen (CategoryAddonActivity): one product's add-on categories or the offers of one category. */
public interface CategoryAddonContract {

    interface View extends MvpView<Presenter> {
        Product getProduct();

        String getProductId();

        ServicePrivilege getExtraPrivilege();

        String getCategoryId();

        String getProductType();

        ProductCategory getServiceCategory();

        void setProductId(String productId);

        boolean isDeepLinkFlag();

        void setProduct(Product product);

        void showLoading();

        void showContent();

        void addItems(List<ListItem> items);

        void addItem(ListItem item);
    }

    interface Presenter extends MvpPresenter {
        /** The service settings the category and offer rows are drawn with (null without the CMS). */
        IServiceCmsSettings getItemViewConfig();

        void onCategoryClicked(CategoryListItemModel.CategoryData category);

        void onOfferClicked(Offer offer);
    }

    interface Router {
        void openCategory(Product product, CategoryListItemModel.CategoryData category, ServicePrivilege privilege, String productType);

        void openOffer(Product product, Offer offer, ServicePrivilege privilege, String productType);
    }
}
