/*
 * Bottom sheet that shows a device's marketing content taken from its arguments: a list of HTML
 * feature strings becomes one item view each in a container, an HTML description is loaded into a
 * WebView, and a title goes into the toolbar. Each section is hidden when its argument is missing
 * or empty. The WebView is destroyed in onDestroyView before the base class tears the view down.
 */
package app.core

import android.content.Context
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.TextView
import app.core.ResourceIds.IdIds
import app.core.ResourceIds.LayoutIds
import app.core.ResourceIds.ViewIds
import com.meldalio.oneapp.core.utils.layouts.SingleLineTextView
import com.meldalio.oneapp.core.widgets.toolbar.AppFullBottomSheetToolbar
import io.reactivex.Observable

class MarketingDescriptionFragment : BottomSheetFragment<MvpPresenter>() {

    companion object {
        const val EXTRA_MARKETING_DESCRIPTION: String = "EXTRA_MARKETING_DESCRIPTION"
        const val EXTRA_DEVICE_TITLE: String = "EXTRA_DEVICE_TITLE"
        const val EXTRA_DEVICE_FEATURES: String = "EXTRA_DEVICE_FEATURES"
    }

    /**
     * Holds the fragment's context, captured in onViewCreated, so the feature subscriber can build
     * item views from it.
     */
    private var context: Context? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutIds.marketingDescription, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        context = super.getContext()
        // This literal is the same key as EXTRA_DEVICE_FEATURES.
        val features = arguments?.getStringArrayList("EXTRA_DEVICE_FEATURES")
        if (features != null && features.isNotEmpty()) {
            // Each feature string is turned from HTML into text in a new MarketingItemView and
            // appended to the container in list order; with no scheduler given, fromIterable emits
            // synchronously on the calling thread.
            Observable.fromIterable(features)
                    .subscribe { feature ->
                        val fv = MarketingItemView(context!!)
                        fv.findViewById<TextView>(ViewIds.text).setText(HtmlFormatter.fromHtml(feature))
                        requireView().findViewById<LinearLayout>(ViewIds.featuresContainer).addView(fv)
                    }
        } else {
            // A null or empty feature list hides the container.
            requireView().findViewById<LinearLayout>(ViewIds.featuresContainer).visibility = View.GONE
        }

        val description = arguments?.getString(EXTRA_MARKETING_DESCRIPTION)
        if (description != null && description.isNotEmpty()) {
            requireView().findViewById<WebView>(ViewIds.webview).let {
                it.settings.javaScriptEnabled = true
                it.settings.domStorageEnabled = true
                it.settings.loadsImagesAutomatically = true
                it.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
                it.webViewClient = WebViewClient()
                // The HTML is sent Base64-encoded from UTF-8 bytes, so characters such as '#' or
                // '%' in the markup are not read as URL syntax by loadData.
                it.loadData(Base64.encodeToString(description.toByteArray(Charsets.UTF_8), Base64.NO_PADDING), "text/html; charset=utf-8", "base64")
            }

        } else {
            requireView().findViewById<WebView>(ViewIds.webview).visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // The title is applied on every resume: the possibly null argument goes to setTextOrHide,
        // and the toolbar is then laid out again.
        view?.findViewById<AppFullBottomSheetToolbar>(ViewIds.toolbar)?.let {
            val deviceTitle = arguments?.getString(EXTRA_DEVICE_TITLE)
            TextViewUtils.setTextOrHide(it.findViewById<SingleLineTextView>(IdIds.toolbarTitle), deviceTitle)
            it.requestLayout()
        }
    }

    override fun setNavigationListener(listener: View.OnClickListener) {
        // requireView throws IllegalStateException if this is called while the fragment has no
        // view.
        requireView().findViewById<AppFullBottomSheetToolbar>(ViewIds.toolbar).setNavigationOnClickListener(listener)
    }

    /**
     * Injection goes through the service locator's component, which must be a ComponentInjector.
     */
    override fun initPresenter() {
        (ServiceLocator.getComponent() as ComponentInjector).inject(this)
    }

    override fun onDestroyView() {
        // The WebView is destroyed while the view still exists.
        view?.findViewById<WebView>(ViewIds.webview)?.let {
            it.destroy()
        }
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The language service is switched to the application context, since this fragment's
        // context is going away.
        mLanguageService.updateContext(activity?.applicationContext)
    }

}
