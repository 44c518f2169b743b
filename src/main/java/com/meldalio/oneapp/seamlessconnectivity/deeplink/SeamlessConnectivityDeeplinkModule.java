/*
 * Handles the seamless connectivity deep link by logging it and asking the component's deep link
 * helper to open the screen.
 */
package com.meldalio.oneapp.seamlessconnectivity.deeplink;

import android.content.Context;
import android.os.Bundle;

import com.airbnb.deeplinkdispatch.DeepLink;

import app.core.ServiceLocator;
import app.core.DeepLinkResult;
import app.core.Logger;
import app.core.SeamlessConnectivityComponent;

public class SeamlessConnectivityDeeplinkModule {
    @DeepLink({"telekom://sca"})
    public static DeepLinkResult seamlessConnectivityScreenDeeplink(Context context, Bundle bundle) {
        Logger.log("%s: seamlessConnectivityScreenDeeplink", "Seamless Connectivity Data Manager");
        // The back-stack flag defaults to false when the bundle does not contain it; the bundle
        // itself must not be null.
        return ((SeamlessConnectivityComponent) ServiceLocator.getComponent()).getDeepLinkHelper().open(context, bundle.getBoolean("DeepLinkHelper.Param.ClearBackStack", false));
    }
}
