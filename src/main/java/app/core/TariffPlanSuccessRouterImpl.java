/*
 * Router that opens the next screen by starting the Intent that HomeBuilder builds for the stored
 * context.
 */
package app.core;

import android.content.Context;

import app.core.TariffPlanSuccessContract.TariffPlanSuccessRouter;

public final class TariffPlanSuccessRouterImpl extends BaseRouter implements TariffPlanSuccessRouter {
    private final HomeBuilder intentFactory;

    public TariffPlanSuccessRouterImpl(Context context, HomeBuilder homeBuilder) {
        super(context);
        this.intentFactory = homeBuilder;
    }

    @Override
    public final void openScreen() {
        // A fresh intent is built on every call.
        this.mContext.startActivity(this.intentFactory.buildIntent(this.mContext));
    }
}
