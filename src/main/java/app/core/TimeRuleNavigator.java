/*
 * Router for the time rule summary dialog whose only action starts the home gateway activity. The
 * constructor takes a PresenterComponentBuilder and keeps it as an IHomeGatewayBuilder, which that
 * type implements.
 */
package app.core;

import android.content.Context;

import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayBuilder;

public final class TimeRuleNavigator extends BaseRouter implements TimeRuleDialogContracts.TimeRuleNavigationView {
    private final IHomeGatewayBuilder homeGatewayBuilder;

    public TimeRuleNavigator(Context context, PresenterComponentBuilder presenterComponentBuilder) {
        super(context);
        this.homeGatewayBuilder = presenterComponentBuilder;
    }

    @Override
    public final void openHomeGateway() {
        this.mContext.startActivity(this.homeGatewayBuilder.provideHomeGatewayIntent(this.mContext, false));
    }
}
