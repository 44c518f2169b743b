package app.core;

import android.content.Context;

/**
 * The PUK code screen's router: it leads nowhere but to the links that every router opens.
 */
public class PukCodeRetrievalRouter extends BaseRouter implements PukCodeRetrievalContract.Router {

    protected final ActivityComponent component;

    public PukCodeRetrievalRouter(Context context, ActivityComponent component) {
        super(context);
        this.component = component;
    }
}
