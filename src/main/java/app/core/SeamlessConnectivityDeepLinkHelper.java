package app.core;

import android.content.Context;
import android.content.Intent;

import com.meldalio.oneapp.seamlessconnectivity.components.manageseamlessconnectivity.SeamlessConnectivityActivity;

/** Opens the seamless connectivity screen for its deep link. */
public class SeamlessConnectivityDeepLinkHelper {

    /** The screen's intent; clearBackStack starts it as the only screen of a new task. */
    public DeepLinkResult open(Context context, boolean clearBackStack) {
        DeepLinkResult result = new DeepLinkResult(context, SeamlessConnectivityActivity.class);
        if (clearBackStack) {
            result.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        return result;
    }
}
