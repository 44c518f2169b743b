package app.core;

import android.app.Activity;
import android.content.Context;

import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;
import com.meldalio.oneapp.service.data.entities.tariffupgrade.OfferPlan;

import org.joda.time.DateTime;

/** The tariff change summary's router: the pending change's confirmation, or back. */
public final class TariffChangeSummaryRouterImpl extends BaseRouter implements TariffChangeSummaryContract.TariffChangeSummaryRouter {

    public TariffChangeSummaryRouterImpl(Context context) {
        super(context);
    }

    @Override
    public void close() {
        ((Activity) mContext).finish();
    }

    /** The pending change of the product, opened for confirmation in place of the summary. */
    @Override
    public void openUpgradeConfirmation(String text, OfferPlan planToUpgrade, OfferPlan newPlan, DateTime date, DetailedProduct detailedProduct) {
        startActivityAndFinishEnd(new android.content.Intent().setClassName(mContext,
                "com.meldalio.oneapp.service.components.tariffconfirmpending.TariffConfirmPendingActivity")
                .putExtra("TariffConfirmPendingActivity.Product", detailedProduct)
                .putExtra("TariffConfirmPendingActivity.ProductId", detailedProduct.getId()));
    }
}
