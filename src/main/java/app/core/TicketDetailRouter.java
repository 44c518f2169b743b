package app.core;

import android.content.Context;

/**
 * Adds no navigation. The contact edit router only needs the context from the base router.
 */
public final class TicketDetailRouter extends BaseRouter implements EditContactContract.EditContactRouter {


    public TicketDetailRouter(Context mContext) {
        super(mContext);

    }
}
