/*
 * Router for the company overview screen. navigateToDetails starts the activity for the intent
 * that ServiceBuilder.createDetailsIntent builds from the router's context.
 */
package app.core;

import android.content.Context;

public final class CompanyOverviewRouterImpl extends BaseRouter implements CompanyOverviewContract.CompanyOverviewRouter {
    protected ServiceBuilder builder;

    public CompanyOverviewRouterImpl(Context context, ServiceBuilder serviceBuilder) {
        super(context);
        this.builder = serviceBuilder;
    }

    @Override
    public final void navigateToDetails() {
        this.mContext.startActivity(ServiceBuilder.createDetailsIntent(mContext));
    }
}
