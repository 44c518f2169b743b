package app.core;

import android.content.Context;

/** Where the seamless connectivity screen leads: links outside the app. */
public class SeamlessConnectivityNavigator extends BaseRouter {
    final SeamlessConnectivityBuilder builder;

    public SeamlessConnectivityNavigator(Context context, SeamlessConnectivityBuilder builder) {
        super(context);
        this.builder = builder;
    }
}
