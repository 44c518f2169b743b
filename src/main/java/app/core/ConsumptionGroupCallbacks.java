/*
 * Routes the navigation requests of a consumption group. It builds the item view for each
 * consumption inside a group, and opens group, product and contextual help bottom sheets through
 * the fragment callback inherited from BaseRouter. Each method builds its content with a static
 * factory method and hands the result on directly.
 */
package app.core;

import android.content.Context;
import android.view.View;

import com.meldalio.oneapp.core.data.entity.ContextualHelpItem;
import com.meldalio.oneapp.core.data.entity.ContextualHelpItemType;
import com.meldalio.oneapp.service.api.response.OfferGroupsInfo;
import com.meldalio.oneapp.service.components.manageservice.components.consumptionitem.ManageServiceConsumptionGroupItemView;
import com.meldalio.oneapp.service.data.entities.service.Product;
import com.meldalio.oneapp.service.data.entities.service.details.Consumption;
import com.meldalio.oneapp.service.data.entities.service.details.ConsumptionGroup;
import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;

public final class ConsumptionGroupCallbacks extends BaseRouter implements ConsumptionGroupContract.Callbacks {

    protected ServiceBuilder viewFactory;
    protected ContextualHelpSheetFactory helpSheetFactory;

    public ConsumptionGroupCallbacks(Context context, ServiceBuilder viewFactory, ContextualHelpSheetFactory helpSheetFactory) {
        // The context goes to BaseRouter, and createConsumptionItemView reads it back as mContext.
        super(context);
        this.viewFactory = viewFactory;
        this.helpSheetFactory = helpSheetFactory;
    }

    @Override
    public View createConsumptionItemView(DetailedProduct product,
                                          ConsumptionGroup group,
                                          Consumption consumption,
                                          ServicePrivilege source,
                                          boolean isInboxDestination) {
        // The group is reduced to its type, the daily cost is read from the consumption itself,
        // and the view mode is fixed to MANAGE_SERVICE. The caller's flag passes through as the
        // inbox-destination argument. Both group and consumption are dereferenced, so neither may
        // be null.
        return ServiceBuilder.createConsumptionItem(mContext, product, group.getType(), consumption,
                source, isInboxDestination, consumption.getDailyCost(),
                ManageServiceConsumptionGroupItemView.ViewMode.MANAGE_SERVICE);
    }

    @Override
    public void showGroupSheet(Product product, ConsumptionGroup.Type type, ServicePrivilege source) {
        // A null type is accepted and becomes a null offer-group type instead of throwing. Any
        // other type is converted to its OfferGroupsInfo equivalent.
        OfferGroupsInfo.Type groupType = type != null ? type.toOfferGroupsInfoType() : null;
        mFragmentCallback.openBottomSheetFragment(ServiceBuilder.createGroupSheet(product, groupType, source));
    }

    @Override
    public void showProductSheet(String offerCode, Product product, String offeringCodeIptv) {
        // All three arguments reach the product sheet unchanged.
        mFragmentCallback.openBottomSheetFragment(ServiceBuilder.createProductSheet(offerCode, product, offeringCodeIptv));
    }

    @Override
    public void showContextualHelp(ContextualHelpItem id, ContextualHelpItemType contextualHelpItemType, String offerCode, String oneBeId) {
        // The help item, its type, the offer code and oneBeId are passed unchanged into the help
        // sheet.
        mFragmentCallback.openBottomSheetFragment(ContextualHelpSheetFactory.createContextualHelpSheet(id, contextualHelpItemType, offerCode, oneBeId));
    }
}
