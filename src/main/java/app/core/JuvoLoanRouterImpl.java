/*
 * Router for the loan card that adds no methods of its own and only passes the context to
 * BaseRouter.
 */
package app.core;

import android.content.Context;

public final class JuvoLoanRouterImpl extends BaseRouter implements JuvoLoanContract.JuvoLoanRouter {
    public JuvoLoanRouterImpl(Context context) {
        super(context);
    }
}
