/*
 * Router for the web cache setting screen that adds nothing to the Context-holding base router.
 */
package app.core;

import android.content.Context;

import app.core.WebCacheSettingContract.WebCacheSettingRouter;

public final class ContextSettingView extends BaseRouter implements WebCacheSettingRouter {
    public ContextSettingView(Context context) {
        super(context);
    }
}
