package app.core;

import android.content.Context;
import android.content.Intent;

/**
 * The sign-in area's builder: the intents into its flow. Routers outside the area start them; the
 * area gives the implementation.
 */
public interface ConsentRouterFactory {

    /**
     * @return the intent that opens the sign-in (connect a service) flow
     */
    Intent createIntent(Context context);

    /**
     * @return the intent that opens the app's start screen once signed in
     */
    Intent createLaunchIntent(Context context);
}
