/*
 * Routes the tariff-change detail screen to its next destinations: tariff selection, the plan
 * upgrade activity, contextual help and help-center bottom sheets, and live chat. Screens and
 * intents come from ServiceBuilder and ContextualHelpSheetFactory. Activities start from the
 * inherited mContext, and bottom sheets open through the inherited mFragmentCallback. openLiveChat
 * goes through the injected ServiceBuilder instance, while the other builder calls are static.
 */
package app.core;

import androidx.core.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;

import com.meldalio.oneapp.core.data.entity.ContextualHelpItem;
import com.meldalio.oneapp.core.data.entity.ContextualHelpItemType;
import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;
import com.meldalio.oneapp.service.data.entities.service.details.TariffChangeContainer;
import com.meldalio.oneapp.service.data.entities.tariffupgrade.OfferPlan;

public final class TariffChangeNavigator extends BaseRouter implements TariffChangeDetailContract.TariffChangeRouter {
    protected ServiceBuilder helperFactory;
    protected ContextualHelpSheetFactory fragmentFactory;
    protected ChatLauncher sheetProvider;

    public TariffChangeNavigator(Context context,
                                 ServiceBuilder serviceBuilder,
                                 ContextualHelpSheetFactory contextualHelpSheetFactory,
                                 ChatLauncher chatSheetProvider) {
        super(context);
        helperFactory = serviceBuilder;
        fragmentFactory = contextualHelpSheetFactory;
        sheetProvider = chatSheetProvider;
    }

    @Override
    public final TariffPlanSelectionContract startTariffChange(DetailedProduct product, String param, String text, TariffChangeContainer changeTariffProviderResponse, String extra, Boolean flag, ProductCategory productCategory) {
        // Only builds and returns the selection contract from the static builder. Nothing is
        // started or shown here, so the caller decides what to do with it.
        return ServiceBuilder.createTariffChange(mContext, product, param, text, changeTariffProviderResponse, extra, flag, productCategory);
    }

    @Override
    public final void openPlanUpgrade(DetailedProduct product, String tariffName, OfferPlan oldPlan, OfferPlan newOfferPlan, String effectiveDate, String tariffChangeProvider) {
        // The intent carries both the old and the new OfferPlan together with the effective date
        // and provider, and is launched straight from mContext.
        Intent planUpgradeItent = ServiceBuilder.createPlanUpgradeIntent(mContext, product, tariffName, oldPlan, newOfferPlan, effectiveDate, tariffChangeProvider);
        mContext.startActivity(planUpgradeItent);
    }

    @Override
    public final void openContextualHelp(ContextualHelpItem contextualHelpItem, ContextualHelpItemType contextualHelpItemType, String param, String extra) {
        // The sheet is built by the static factory on each call and handed to the fragment
        // callback without a height, unlike showHelpCenter.
        mFragmentCallback.openBottomSheetFragment(ContextualHelpSheetFactory.create(contextualHelpItem, contextualHelpItemType, param, extra));
    }

    @Override
    public final void showHelpCenter() {
        // Full display height in pixels, passed along as the sheet's height.
        int height = mContext.getResources().getDisplayMetrics().heightPixels;
        // createFragment must return a BottomSheetFragment, or this cast throws
        // ClassCastException.
        mFragmentCallback.openBottomSheetFragment((BottomSheetFragment) sheetProvider.createFragment(), Integer.valueOf(height));
    }

    @Override
    public final TaskStackBuilder openLiveChat(String first, String second, String third, boolean flag) {
        // The TaskStackBuilder from the instance builder goes back to the caller.
        return helperFactory.createLiveChat(mContext, first, second, third, flag);
    }

}
