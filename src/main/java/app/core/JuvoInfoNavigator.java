/*
 * Router for the info screen that opens a given URL through BaseRouter.openUrl, passing the URL on
 * unchanged.
 */
package app.core;

import android.content.Context;

public final class JuvoInfoNavigator extends BaseRouter implements JuvoInfoContracts.JuvoInfoRouter {
    protected Context context;
    protected PaymentBuilder paymentBuilder;

    public JuvoInfoNavigator(Context context, PaymentBuilder paymentBuilder) {
        // The context goes to BaseRouter and is also kept in this class's own field.
        super(context);
        this.paymentBuilder = paymentBuilder;
        this.context = context;
    }

    @Override
    public final void openInfoUrl(String url) {
        openUrl(url);
    }
}
