package app.core;

import android.content.Context;
import android.content.Intent;

/**
 * Router used by {@link PurchaseSummaryPresenter}
 * which routes to the confirmation screen or cancels the purchase flow.
 */
public final class PurchaseSummaryRouterImpl extends BaseRouter implements PurchaseSummaryContract.PurchaseSummaryRouter {

    protected final HomeBuilder intentFactory;

    /**
     * @param context       {@link Context} which helps with routing.
     * @param intentFactory {@link HomeBuilder}
     */
    public PurchaseSummaryRouterImpl(Context context, HomeBuilder intentFactory) {
        super(context);
        this.intentFactory = intentFactory;
    }

    /**
     * @see PurchaseSummaryContract.PurchaseSummaryRouter#onCancel()
     */
    @Override
    public final void onCancel() {
        // Cancel opens createScreenIntent, the same target that
        // ServiceOutageRouterImpl.onOpenDetails uses.
        final Intent intent = intentFactory.createScreenIntent(mContext);
        mContext.startActivity(intent);
    }

    /**
     * @see PurchaseSummaryContract.PurchaseSummaryRouter#onConfirm()
     */
    @Override
    public final void onConfirm() {
        // Confirm opens the confirmation intent. Neither method finishes the current screen
        // itself.
        final Intent intent = intentFactory.createConfirmIntent(mContext);
        mContext.startActivity(intent);
    }
}
