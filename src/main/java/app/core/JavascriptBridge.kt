package app.core

import com.google.gson.Gson
import com.meldalio.oneapp.core.base.BaseActivity

/**
 * The object that the web chat's page reaches under the name "OneApp": the screen that shows it,
 * the app's Gson and its analytics tracker. The page's calls are not in the tree, so it offers no
 * method yet.
 */
class JavascriptBridge(val activity: BaseActivity<*>?, val gson: Gson, val analytics: AnalyticsTracker)
