package app.core;

import android.content.Context;

/** The router of a home widget. */
public class HomeWidgetRouter extends BaseRouter {

    public HomeWidgetRouter(Context context) {
        super(context);
    }
}
