/*
 * Declares the MVP roles of a consumption group. View2 supplies the detailed product, group, type
 * and source, and shows a title, header views, the group action button and an empty-options state.
 * Presenter handles retry and the primary and secondary actions. Callbacks create one item view
 * per consumption and open group, product and contextual help sheets; ConsumptionGroupCallbacks
 * implements them.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.core.data.entity.ContextualHelpItem;
import com.meldalio.oneapp.core.data.entity.ContextualHelpItemType;
import com.meldalio.oneapp.service.data.entities.service.Product;
import com.meldalio.oneapp.service.data.entities.service.details.Consumption;
import com.meldalio.oneapp.service.data.entities.service.details.ConsumptionGroup;
import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;

public final class ConsumptionGroupContract {

    public interface Callbacks extends MvpRouter {

        /**
         * ConsumptionGroupCallbacks passes the fifth flag on as its inbox-destination argument.
         */
        View createConsumptionItemView(DetailedProduct product,
                                       ConsumptionGroup group,
                                       Consumption item,
                                       ServicePrivilege source,
                                       boolean isEditable);

        /**
         * ConsumptionGroupCallbacks accepts a null type and forwards a null offer-group type.
         */
        void showGroupSheet(Product product, ConsumptionGroup.Type type, ServicePrivilege source);

        void showProductSheet(String offerCode, Product product, String offeringCodeIptv);

        void showContextualHelp(ContextualHelpItem id, ContextualHelpItemType contextualHelpItemType, String offerCode, String oneBeId);
    }

    public interface Presenter extends MvpPresenter {

        void onRetry();

        void onPrimaryAction();

        void onSecondaryAction();
    }

    public interface View2 extends MvpView<Presenter> {

        /**
         * The title and the empty-list label take int values, while the group action button label
         * takes a CharSequence.
         */
        void setTitle(int title);

        void setupContentDescription(ConsumptionGroup.Type groupType);

        void setEmptyOptionsListLabelText(int title);

        void setEmptyOptionsListLabelVisibility(boolean isVisible);

        void addHeaderView(View view);

        void setGroupActionButtonText(CharSequence labelText);

        void setGroupActionButtonVisibility(boolean isVisible);

        void showEmptyOptionsList();

        void hideEmptyOptionsList();

        DetailedProduct getDetailedProduct();

        ConsumptionGroup getConsumptionGroup();

        ConsumptionGroup.Type getGroupType();

        ServicePrivilege getSource();
    }
}
