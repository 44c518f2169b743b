/*
 * Hosts a web-based live chat inside a bottom sheet. onViewCreated configures the WebView's dark
 * mode, JavaScript, cookies, a JavaScript bridge, the two inner clients and a download listener,
 * while initPresenter injects dependencies and builds the presenter; setToken and showMessage then
 * load URLs, the second with session headers from the presenter. Page events come back through
 * ChromeClient and WebViewClientImpl, which update the progress bar, the toolbar title and the
 * registered ChatViewCallbacks, log console and error output, and ask the presenter about each
 * navigation. A file upload spans two calls: onShowFileChooser stores the WebView's callback and
 * launches a picker, and onActivityResult answers it.
 */
package com.meldalio.oneapp.livechat.components.webchat

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.TextView

import butterknife.BindView

import com.google.gson.Gson
import com.meldalio.oneapp.core.base.BaseActivity
import com.meldalio.oneapp.core.utils.layouts.SingleLineTextView
import com.meldalio.oneapp.core.widgets.toolbar.AppFullBottomSheetToolbar
import app.core.R

import app.core.AnalyticsEvent
import app.core.AnalyticsTracker
import app.core.BottomSheetFragment
import app.core.LiveChatBuilder
import app.core.ChatStatusListener
import app.core.ChatViewCallbacks
import app.core.FeatureFlags
import javax.inject.Inject
import app.core.JavascriptBridge
import app.core.LiveChatComponent
import app.core.Logger
import app.core.Navigator
import app.core.ServiceLocator
import app.core.SsoContract
import app.core.SsoInteractor
import app.core.TextViewUtils
import app.core.WebChatDownloadListener
import app.core.WebChatPresenterImpl
import app.core.WebChatViewContextImpl
import app.core.WebViewSettingsHelper

/**
 * Acts as the SSO view and chat status listener handed to the presenter; its arguments carry the
 * url, targetSystemId and showToolbar extras.
 */
open class WebChatFragment : BottomSheetFragment<SsoContract.SsoPresenter>(), SsoContract.SsoAuthView, ChatStatusListener {
    @Inject
    lateinit var mBuilder: LiveChatBuilder

    @Inject
    lateinit var sessionVariables: Navigator
    @Inject
    lateinit var mGson: Gson

    @Inject
    lateinit var mAnalyticsUtil: AnalyticsTracker

    @BindView(android.R.id.progress)
    lateinit var mProgressBar: ProgressBar

    /**
     * Nullable because onDestroy destroys and clears it; the safe-call loads in setToken and
     * showMessage then do nothing.
     */
    @JvmField
    @BindView(R.id.webview)
    var mWebView: WebView? = null

    @BindView(R.id.bottomSheetToolbar)
    lateinit var mBottomSheetToolbar: AppFullBottomSheetToolbar

    @BindView(R.id.fullProgressBar)
    lateinit var mFullProgressBar: ProgressBar

    /**
     * Set through handleEvent and told every title or URL the toolbar shows; null until then, so
     * updateToolbarTitle skips the notification.
     */
    private var titleListener: ChatViewCallbacks? = null

    /**
     * Holds the WebView's pending upload callback between onShowFileChooser and onActivityResult;
     * at most one is pending, and it is cleared once answered.
     */
    var fileChooserCallback: ValueCallback<Array<Uri>>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.bottom_sheet_full_webview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Dark rendering is only touched when the WebView supports forcing dark; the night bit of
        // the activity's uiMode then picks FORCE_DARK_ON or FORCE_DARK_OFF.
        if (FeatureFlags.isFeatureSupported("FORCE_DARK")) {
            WebViewSettingsHelper.setForceDarkMode(this.mWebView!!.settings, WebSettings.FORCE_DARK_AUTO);
            // Masking keeps only the night bits, so UI_MODE_NIGHT_YES means the app is in dark
            // theme regardless of other uiMode flags.
            val nightModeFlags = (context as? BaseActivity<*>)!!.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            if (nightModeFlags == Configuration.UI_MODE_NIGHT_YES) {
                WebViewSettingsHelper.setForceDarkMode(this.mWebView!!.settings, WebSettings.FORCE_DARK_ON)
            } else {
                WebViewSettingsHelper.setForceDarkMode(this.mWebView!!.settings, WebSettings.FORCE_DARK_OFF)
            }
            if (FeatureFlags.isFeatureSupported("FORCE_DARK_STRATEGY")) {
                WebViewSettingsHelper.setDarkStrategy(this.mWebView!!.settings, 1)
            } else {
                val nightModeFlags = (context as? BaseActivity<*>)!!.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
                if (nightModeFlags == Configuration.UI_MODE_NIGHT_YES) {
                    WebViewSettingsHelper.setForceDarkMode(this.mWebView!!.settings, WebSettings.FORCE_DARK_ON)
                } else {
                    WebViewSettingsHelper.setForceDarkMode(this.mWebView!!.settings, WebSettings.FORCE_DARK_OFF)
                }

            }
        }

        // Sets an early toolbar title from the url argument; if it is missing, updateToolbarTitle
        // falls back to the WebView's current URL instead.
        val url = arguments?.getString(EXTRA_URL)
        updateToolbarTitle(url)

        val settings = mWebView!!.settings
        // The chat page needs JavaScript and DOM storage, while local file access and
        // script-opened windows stay off.
        settings.allowFileAccess = false
        settings.domStorageEnabled = true
        settings.javaScriptEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = false
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        // Mixed-content and third-party cookie settings exist only from Lollipop onward, so older
        // devices keep their defaults.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true)
        }

        val activity: BaseActivity<*>? = (context as? BaseActivity<*>)
        // Exposes the bridge to page scripts as the global object "OneApp"; it is registered
        // before any URL loads, so the first page can use it.
        mWebView!!.addJavascriptInterface(JavascriptBridge(activity, mGson, mAnalyticsUtil), "OneApp")
        mWebView!!.setWebChromeClient(ChromeClient())
        mWebView!!.setWebViewClient(WebViewClientImpl())
        mWebView!!.setDownloadListener(WebChatDownloadListener(this))

        // The toolbar is only shown when the arguments explicitly ask for it
        mBottomSheetToolbar.visibility = if (arguments?.getBoolean(EXTRA_SHOW_TOOLBAR) != true) View.INVISIBLE else View.VISIBLE

    }

    /**
     * Injection must run first: reading the lateinit mBuilder before injectWebChatFragment would
     * throw.
     */
    override fun initPresenter() {
        (ServiceLocator.getComponent() as LiveChatComponent).injectWebChatFragment(this)

        val builder = mBuilder

        setPresenter(WebChatPresenterImpl(this,
                WebChatViewContextImpl(viewContext) as SsoContract.SsoCallback,
                SsoInteractor(builder.permissionChecker.get()),
                builder.networkStatus, builder.dispatcher, builder.featureToggle, builder.chatSettings.get(),
                CookieManager.getInstance()))
    }

    override fun finish() {
        dismissBottomSheet()
    }

    /**
     * Returns the url argument, or null when the fragment has no arguments or no such entry.
     */
    override fun getToken(): String? {
        return arguments?.getString(EXTRA_URL) ?: return null
    }

    /**
     * Returns the targetSystemId argument, or null when it is absent.
     */
    override fun getRedirectUrl(): String? {
        return arguments?.getString(EXTRA_TARGET_SYSTEM_ID) ?: return null
    }

    //Load the URL of the chat interface
    override fun setToken(url: String) {
        Logger.v("Loading URL: '%s'", url)
        mWebView?.loadUrl(url)
    }

    /**
     * Unlike setToken, passes the presenter's session params for this URL as extra HTTP request
     * headers.
     */
    override fun showMessage(url: String) {
        Logger.v("Loading whitelisted URL: '%s'", url)
        mWebView?.loadUrl(url, mPresenter.getSessionParams(url))
    }

    override fun showLoading() {
        mFullProgressBar.visibility = View.GONE
    }

    override fun setNavigationClickListener(listener: View.OnClickListener?) {
        mBottomSheetToolbar.setNavigationOnClickListener(listener)
    }

    override fun handleEvent(listener: ChatViewCallbacks?) {
        titleListener = listener
    }

    override val isEnabled: Boolean get() = true

    /**
     * Inner class so it can reach the fragment's progress bar, file callback and
     * startActivityForResult.
     */
    inner class ChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            // The bar stays visible until progress reaches exactly 100; for example 42 shows it at
            // 42, and 100 hides it.
            mProgressBar.visibility = if (newProgress != 100) View.VISIBLE else View.GONE
            mProgressBar.progress = newProgress
        }

        override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
            // Builds "source@line: message", for example "chat.js@12: ready", then logs it at the
            // level matching the console message.
            val sb = String.format("%s@%d: %s", consoleMessage!!.sourceId(), consoleMessage.lineNumber(), consoleMessage.message())
            when (consoleMessage.messageLevel()) {
                ConsoleMessage.MessageLevel.TIP, ConsoleMessage.MessageLevel.LOG -> Logger.d(sb)
                ConsoleMessage.MessageLevel.WARNING -> Logger.warn(sb)
                ConsoleMessage.MessageLevel.ERROR -> Logger.error(sb)
                else -> Logger.v(sb)
            }
            return super.onConsoleMessage(consoleMessage)
        }

        override fun onShowFileChooser(view: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams): Boolean {
            // The WebView waits for an answer to an earlier request, so a still-pending callback
            // receives null (a cancel) before the new one replaces it.
            fileChooserCallback?.let {
                fileChooserCallback?.onReceiveValue(null)
                fileChooserCallback = null
            }

            fileChooserCallback = filePathCallback

            // The intent comes from the page's file input parameters, such as accepted types and
            // multiple selection.
            val intent = fileChooserParams.createIntent()
            try {
                startActivityForResult(intent, REQUEST_FILE)
            } catch (e: ActivityNotFoundException) {
                fileChooserCallback = null
                Logger.d("WebView: Cannot open file chooser.")
                // Returning false after clearing the callback means this fragment will never
                // answer it, so onActivityResult has nothing to deliver.
                return false
            }

            return true
        }
    }

    inner class WebViewClientImpl : WebViewClient() {
        /**
         * Returning true stops the WebView from loading the URL itself, so every URL the
         * presenter's isValidUrl accepts is kept out of this view and any other URL loads
         * normally; both overloads apply the same check.
         */
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean = mPresenter.isValidUrl(request.getUrl().toString())

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean = mPresenter.isValidUrl(url)

        override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
            Logger.v("shouldInterceptRequest() -  Url : ".plus(request.url))
            return super.shouldInterceptRequest(view, request)
        }

        /**
         * Sets the page title only when the toolbar title is still empty, so an earlier title is
         * not overwritten while a new page begins.
         */
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            val textView = mBottomSheetToolbar.findViewById<SingleLineTextView>(R.id.toolbar_title) as TextView
            if (textView.text.toString().isEmpty()) {
                updateToolbarTitle(view.title)
            }
        }


        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // The finished page's title always replaces the toolbar title, and each finished load
            // is tracked as "page_display" with the URL as label.
            updateToolbarTitle(view!!.title)
            mLazyLoadAnalyticsUtil.get().track("page_display",
                    AnalyticsEvent.create().apply {
                        params.put("label", url)
                    }
            )
        }

        override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
            super.onReceivedHttpError(view, request, errorResponse)
            Logger.tag("WebView").error("HTTP %d %s: '%s'", errorResponse!!.statusCode, errorResponse.reasonPhrase, request!!.url.toString())
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            Logger.v(TAG + " : " + error)
            super.onReceivedError(view, request, error)
        }


        /**
         * Only logs the error; super keeps the WebView's default handling, which cancels the load.
         */
        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            Logger.v(TAG + " : " + error)
            super.onReceivedSslError(view, handler, error)
        }
    }

    /**
     * Takes a URL or a page title; when it is null or empty, the WebView's current URL is shown
     * instead, and either value also goes to titleListener.
     */
    private fun updateToolbarTitle(url: String?) {
        if (!TextUtils.isEmpty(url)) {
            titleListener?.showMessage(url ?: "")
            val titleView = mBottomSheetToolbar.findViewById<SingleLineTextView>(R.id.toolbar_title)
            TextViewUtils.setText(titleView as TextView, url)
            mBottomSheetToolbar.requestLayout()
        } else {
            titleListener?.showMessage(this.mWebView!!.url ?: "")
            val webViewUrl = this.mWebView!!.url
            val titleView = mBottomSheetToolbar.findViewById<SingleLineTextView>(R.id.toolbar_title)
            TextViewUtils.setText(titleView as TextView, webViewUrl)
            mBottomSheetToolbar.requestLayout()
        }

    }

    override fun onResume() {
        super.onResume()
        // Runs the language update once and sets the shared flag, so later resumes skip it until
        // the flag is cleared again.
        if (!sessionVariables.headerInterceptorEnabled) {
            mLanguageService.updateLanguage((context as? BaseActivity<*>)!!.applicationContext)
            sessionVariables.headerInterceptorEnabled = true
        }
    }

    override fun onDestroy() {
        // Destroying the WebView before super frees its resources, and nulling the field turns
        // later safe-call loads into no-ops.
        if (mWebView != null) {
            mWebView!!.destroy()
            mWebView = null
        }
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        when (requestCode) {
            REQUEST_FILE -> {
                if (fileChooserCallback == null) {
                    return
                }

                // parseResult turns the picker result into the selected URIs, or null on cancel,
                // which the WebView treats as no file chosen.
                val result = WebChromeClient.FileChooserParams.parseResult(resultCode, intent)
                fileChooserCallback!!.onReceiveValue(result)
                // Cleared after answering, since the callback must receive only one value.
                fileChooserCallback = null
            }
        }
    }

    companion object {
        @JvmField
        val TAG: String = WebChatFragment::class.java.simpleName
        /**
         * Request code shared by onShowFileChooser and onActivityResult to match the picker's
         * result.
         */
        private const val REQUEST_FILE = 100
        private const val EXTRA_URL = "url"
        private const val EXTRA_TARGET_SYSTEM_ID = "targetSystemId"
        private const val EXTRA_SHOW_TOOLBAR = "showToolbar"

        /**
         * Lets callers outside the fragment store a session key and value through its presenter;
         * the presenter must already be set.
         */
        @JvmStatic
        fun forwardToPresenter(fragment: WebChatFragment, key: String, value: String?) {
            fragment.mPresenter.saveSessionValue(key, value)
        }
    }
}
