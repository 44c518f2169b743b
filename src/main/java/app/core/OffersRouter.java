package app.core;

import android.content.Context;

/** Opens what the offers widget links to. */
public class OffersRouter extends BaseRouter {

    public OffersRouter(Context context) {
        super(context);
    }
}
