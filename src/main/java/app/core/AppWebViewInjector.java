/*
 * Static setters that write dependencies straight into the web view activity's fields: the help
 * sheet factory, the navigator kept as session variables, the analytics tracker and the Gson
 * instance. Each method writes exactly one field without any check, so a null argument is stored
 * as is, and the activity sees a value only after the matching call has run.
 */
package app.core;

import com.google.gson.Gson;
import com.meldalio.oneapp.core.components.webview.AppWebViewActivity;

public final class AppWebViewInjector implements MembersInjector<AppWebViewActivity> {
    public static void injectBuilder(AppWebViewActivity appWebViewActivity, ContextualHelpSheetFactory contextualHelpSheetFactory) {
        appWebViewActivity.mBuilder = contextualHelpSheetFactory;
    }

    public static void injectSessionVariables(AppWebViewActivity appWebViewActivity, Navigator navigator) {
        appWebViewActivity.sessionVariables = navigator;
    }

    public static void injectAnalyticsUtil(AppWebViewActivity appWebViewActivity, AnalyticsTracker analyticsTracker) {
        appWebViewActivity.mAnalyticsUtil = analyticsTracker;
    }

    public static void injectGson(AppWebViewActivity appWebViewActivity, Gson gson) {
        appWebViewActivity.mGson = gson;
    }
}
