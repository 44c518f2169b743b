package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.meldalio.oneapp.seamlessconnectivity.components.manageseamlessconnectivity.SeamlessConnectivityActivity;

/** Where the feature details screen leads: the feature's main screen, links outside the app. */
public class FeatureDetailsRouter extends BaseRouter {
    /** The request code whose cancelled result closes the feature details screen too. */
    public static final int REQUEST_MANAGE = 1;
    final SeamlessConnectivityBuilder builder;
    final ProvidesSeamlessConnectivitySettings connectionSettings;

    public FeatureDetailsRouter(Context context, SeamlessConnectivityBuilder builder, ProvidesSeamlessConnectivitySettings connectionSettings) {
        super(context);
        this.builder = builder;
        this.connectionSettings = connectionSettings;
    }

    /** The feature's main screen (the switch), for a result. */
    public void openManageScreen() {
        ((Activity) mContext).startActivityForResult(new Intent(mContext, SeamlessConnectivityActivity.class), REQUEST_MANAGE);
    }

    public void close() {
        ((Activity) mContext).finish();
    }
}
