package com.meldalio.oneapp.deeplink;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.airbnb.deeplinkdispatch.DeepLink;
import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.airbnb.deeplinkdispatch.DeepLinkHandler;
import com.airbnb.deeplinkdispatch.Parser;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import app.core.IDeepLinkManager;
import app.core.HomeComponent;
import app.core.Logger;
import app.core.ServiceLocator;

/**
 * The app's deep-link Activity (the scheme's intent filter names it): it finds the link in the
 * deep-link modules' registries and opens the screen the module makes, with the link's parameters
 * and the caller's extras (an app shortcut's among them) and the deep-link flag. A link into the
 * app's screens from outside needs a signed-in user: without one, the launcher starts the app
 * (then the login) and the screen that the link chose opens after it. Sign-in links (host auth)
 * open at once; an unknown link starts the app.
 */
@DeepLinkHandler({AppDeeplinkModule.class})
public class DeepLinkActivity extends Activity {

    static final List<Parser> LOADERS = Arrays.<Parser>asList(new AppDeeplinkModuleLoader(),
            new com.meldalio.oneapp.seamlessconnectivity.deeplink.SeamlessConnectivityDeeplinkModuleLoader());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IDeepLinkManager deepLinkManager = new DeepLinkManager();
        Intent source = getIntent();
        Intent target = deepLinkManager.isDeepLink(source) ? dispatch(this, source) : null;
        if (target != null && (deepLinkManager.isAuthDeepLink(source) || deepLinkManager.isDeepLinkFromWithinApp(source)
                || ((HomeComponent) ServiceLocator.getComponent()).isSignedIn())) {
            startActivity(target);
        } else {
            startActivity(new Intent(this, deepLinkManager.provideDeepLinkClass()));
        }
        finish();
    }

    /** The intent of the screen the link names, or null when no module knows the link. */
    static Intent dispatch(Context context, Intent source) {
        String uri = source.getData().toString();
        for (Parser loader : LOADERS) {
            DeepLinkEntry entry = loader.parseUri(uri);
            if (entry == null) {
                continue;
            }
            Bundle parameters = source.getExtras() != null ? new Bundle(source.getExtras()) : new Bundle();
            for (Map.Entry<String, String> parameter : entry.getParameters(uri).entrySet()) {
                parameters.putString(parameter.getKey(), parameter.getValue());
            }
            Uri link = source.getData();
            for (String name : link.getQueryParameterNames()) {
                parameters.putString(name, link.getQueryParameter(name));
            }
            Intent intent;
            try {
                if (entry.getType() == DeepLinkEntry.Type.CLASS) {
                    intent = new Intent(context, entry.getActivityClass());
                } else {
                    intent = (Intent) entry.getActivityClass().getMethod(entry.getMethod(), Context.class, Bundle.class)
                            .invoke(null, context, parameters);
                }
            } catch (ReflectiveOperationException e) {
                Logger.error(e);
                return null;
            }
            intent.putExtras(parameters);
            intent.putExtra(DeepLink.IS_DEEP_LINK, true);
            intent.putExtra(DeepLink.URI, uri);
            return intent;
        }
        Logger.warn("No screen for the deep link " + uri);
        return null;
    }
}
