package app.core

import android.webkit.CookieManager
import com.meldalio.oneapp.authinterface.api.response.SSOTokenResponse

/**
 * The web chat's presenter: when its view first starts (its page exists by then) it loads the
 * chat page that the CMS names (the view's token is that URL) when the device is online, else it
 * tells the view; links that leave the web (tel:, mailto: and the like) go to the apps that handle
 * them. The page keeps its own session in the WebView's cookies, which clearSession forgets.
 */
class WebChatPresenterImpl(view: SsoContract.SsoAuthView,
                           router: SsoContract.SsoCallback,
                           interactor: SsoContract.SsoView,
                           private val networkStatus: NetworkStatus,
                           private val chatClient: ChatConfig,
                           private val featureToggle: FeatureToggle,
                           private val analytics: AnalyticsTracker,
                           private val cookieManager: CookieManager)
    : BasePresenter<SsoContract.SsoAuthView, SsoContract.SsoCallback, SsoContract.SsoView>(view, router, interactor), SsoContract.SsoPresenter {

    private val sessionValues = LinkedHashMap<String, String?>()
    private var started = false

    override fun onStart() {
        super.onStart()
        if (started) {
            return
        }
        started = true
        val url = mView.token
        if (url.isNullOrEmpty() || !networkStatus.isConnected()) {
            mView.showLoading()
            showError(url ?: "")
            return
        }
        mView.setToken(url)
    }

    override fun clearSession() {
        sessionValues.clear()
        cookieManager.removeAllCookies(null)
    }

    override fun getSessionParams(url: String): Map<String, String> = emptyMap()

    override fun getTokenTransformer(): ResponseTransformer<SSOTokenResponse> =
            ResponseTransformer { upstream -> upstream }

    /** True for a link the WebView does not load itself: one that is not http(s), opened outside. */
    override fun isValidUrl(url: String): Boolean {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return false
        }
        mRouter.openUrl(url)
        return true
    }

    override fun onLoginSuccess() {
        mView.setToken(mView.token ?: return)
    }

    override fun saveSessionValue(key: String, value: String?) {
        sessionValues[key] = value
    }

    override fun saveToken(token: String) {
        mView.setToken(token)
    }

    override fun showError(message: String) {
        Logger.warn("WebChat: the chat page could not be loaded '%s'", message)
        mView.finish()
    }
}
