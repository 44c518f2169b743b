package app.core;

import android.content.Context;

/**
 * The success screen's router: the screen's one button leaves it like the back key, so it adds
 * no route of its own.
 */
public final class SupportFormSubmitSuccessRouter extends BaseRouter implements SupportFormSubmitSuccessContract.Router {

    public SupportFormSubmitSuccessRouter(Context context) {
        super(context);
    }
}
