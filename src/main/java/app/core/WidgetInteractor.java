package app.core;

import android.content.Context;

/** What the technical details widget leads to: the link's URL, outside the app. */
public class WidgetInteractor extends BaseRouter {

    public WidgetInteractor(Context context) {
        super(context);
    }
}
