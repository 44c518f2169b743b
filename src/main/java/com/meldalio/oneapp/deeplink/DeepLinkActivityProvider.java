/*
 * Implements DeepLinkIntentProvider by returning an explicit Intent for DeepLinkActivity, built
 * from the caller's context, with no action, data or extras set.
 */
package com.meldalio.oneapp.deeplink;

import android.content.Context;
import android.content.Intent;

import com.meldalio.oneapp.core.deeplink.DeepLinkIntentProvider;

public class DeepLinkActivityProvider implements DeepLinkIntentProvider {

    @Override
    public Intent provideDeepLinkActivity(Context context) {
        return new Intent(context, DeepLinkActivity.class);
    }
}
