/*
 * Builds an order warning panel as a FrameLayout from fixed constructor values: a title, an HTML
 * message optionally paired with a product name, an HTML warning with clickable links, and cancel
 * and continue buttons that only run the supplied Runnables. All setup happens once in init, where
 * orderWarningOnTop chooses the layout variant. A one-shot layout listener then sizes the scroll
 * area around the title and buttons, and a scroll listener raises the title and buttons with
 * elevation while content is scrolled beneath them. Link taps in the warning are routed by
 * LinkResolver to a web view screen, the dialer or a deep link.
 */
package app.core

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.SpannedString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.google.android.flexbox.FlexboxLayout
import com.meldalio.oneapp.core.components.webview.AppWebViewActivity
import com.meldalio.oneapp.core.widgets.AppButton
import com.meldalio.oneapp.core.widgets.servicechipview.AppServiceChipTextView
import net.nightwhistler.htmlspanner.HtmlSpanner

/**
 * Built only from constructor arguments, so the view cannot be inflated from XML.
 */
@SuppressLint("ViewConstructor")
class OrderWarningView(
    context: Context,
    private val runOnCancel: Runnable,
    private val runOnContinue: Runnable,
    private val title: CharSequence?,
    private val message: String?,
    private val warningMessage: String?,
    private val positiveBtnMessage: CharSequence?,
    private val negativeBtnMessage: CharSequence?,
    private val orderWarningOnTop: Boolean,
    private var productName: String?
) : FrameLayout(context) {

    init {
        if (orderWarningOnTop) {
            View.inflate(context, R.layout.order_warning_top, this)
        } else {
            View.inflate(context, R.layout.order_warning, this)
        }

        // The title and button heights are known only after the first layout pass, so the scroll
        // view's margins are set then. The top margin equals the title's measured height and the
        // bottom margin the buttons' height, for example 120 px and 200 px.
        val vto = findViewById<FrameLayout>(R.id.main_container).viewTreeObserver
        // Adding a listener to an observer that is no longer alive throws, hence the check.
        if (vto.isAlive) {
            vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val scrollView = findViewById<NestedScrollView>(R.id.scrollView)
                    val params = scrollView.layoutParams as FrameLayout.LayoutParams
                    val titleHeight = findViewById<TextView>(R.id.text_title).measuredHeight
                    val buttonsHeight = findViewById<FlexboxLayout>(R.id.container_buttons).measuredHeight
                    params.setMargins(0, titleHeight, 0, buttonsHeight)
                    scrollView.layoutParams = params
                    // The listener removes itself through a fresh observer lookup, so the margins
                    // are set only once and the earlier captured observer is not reused.
                    findViewById<FrameLayout>(R.id.main_container).viewTreeObserver
                        .removeOnGlobalLayoutListener(this)
                }
            })
        }

        findViewById<TextView>(R.id.text_title).text = title

        // An empty or null message hides the content view; a non-empty productName is passed to
        // setData together with the formatted message.
        if (!TextUtils.isEmpty(message)) {
            if (productName.isNullOrEmpty()) {
                findViewById<AppServiceChipTextView>(R.id.text_content).text =
                    HtmlFormatter.format(message)
            } else {
                findViewById<AppServiceChipTextView>(R.id.text_content).setData(
                    HtmlFormatter.format(message),
                    productName
                )
            }
        } else {
            findViewById<AppServiceChipTextView>(R.id.text_content).visibility = View.GONE
        }

        if (!TextUtils.isEmpty(warningMessage)) {
            findViewById<TextView>(R.id.text_sub_content).apply {
                // The strong and em tags are rewritten to b and i before HtmlSpanner parses the
                // text, and the result is then run through HtmlFormatter with the link colour.
                val formatted = warningMessage?.replace("<strong>", "<b>")
                    ?.replace("</strong>", "</b>")
                    ?.replace("<em>", "<i>")
                    ?.replace("</em>", "</i>")
                    ?.let { HtmlSpanner().fromHtml(it) }
                    ?: SpannedString("")
                text = HtmlFormatter.format(
                        formatted,
                        object : HtmlFormatter.InfoCardListener {
                            // Called with the tapped link's url; the branches below handle it
                            // according to the type LinkResolver assigns.
                            override fun onLinkClick(view: View, url: String?, text: String?) {
                                when (LinkResolver.resolve(url)) {
                                    // Web links and any unrecognised type both open
                                    // AppWebViewActivity with the url under the extra key url.
                                    LinkResolver.LinkType.WEB -> {
                                        context.startActivity(
                                            Intent(context, AppWebViewActivity::class.java)
                                                .putExtra("url", url)
                                        )
                                    }

                                    LinkResolver.LinkType.PHONE -> {
                                        // Numbers without a tel prefix get one, so 5551234 becomes
                                        // tel:5551234, while tel:5551234 is kept as is.
                                        val phoneNumberIntent = if (url!!.startsWith("tel")) {
                                            Intent(Intent.ACTION_DIAL, Uri.parse(url))
                                        } else {
                                            Intent(Intent.ACTION_DIAL, Uri.parse("tel:$url"))
                                        }
                                        val chooser = Intent.createChooser(
                                            phoneNumberIntent,
                                            context.getString(R.string.dial_chooser_title)
                                        )
                                        // The chooser is started only if some app can handle the
                                        // dial intent; otherwise the tap does nothing.
                                        if (phoneNumberIntent.resolveActivity(context.packageManager) != null) {
                                            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                            context.startActivity(chooser)
                                        }
                                    }

                                    LinkResolver.LinkType.DEEP_LINK -> {
                                        val intent = DeepLinkIntents.createDeepLinkIntent(url, true)
                                        // Also started only when some activity resolves it, so an
                                        // unhandled deep link is silently ignored.
                                        if (intent.resolveActivity(context.packageManager) != null) {
                                            context.startActivity(intent)
                                        }
                                    }

                                    else -> {
                                        context.startActivity(
                                            Intent(context, AppWebViewActivity::class.java)
                                                .putExtra("url", url)
                                        )
                                    }
                                }
                            }
                        },
                        false,
                        ContextCompat.getColor(context, R.color.link_color)
                    )
                // Without LinkMovementMethod the link spans would not receive taps.
                movementMethod = LinkMovementMethod.getInstance()
            }
        } else {
            findViewById<TextView>(R.id.text_sub_content).visibility = View.GONE
        }

        findViewById<AppButton>(R.id.negative_button).text = negativeBtnMessage
        findViewById<AppButton>(R.id.positive_button).text = positiveBtnMessage

        // The buttons only run the callbacks; this view does not remove or hide itself.
        findViewById<AppButton>(R.id.negative_button).setOnClickListener { runOnCancel.run() }
        findViewById<AppButton>(R.id.positive_button).setOnClickListener { runOnContinue.run() }

        // Elevation marks content passing under the edges. The title is raised once scrollY is
        // above 0, for example after scrolling 1 px. The buttons stay raised until the view can no
        // longer scroll down, then drop to 0.
        findViewById<NestedScrollView>(R.id.scrollView).setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
                if (scrollY > 0) {
                    findViewById<TextView>(R.id.text_title).elevation =
                        context.resources.getDimensionPixelSize(R.dimen.elevation).toFloat()
                } else {
                    findViewById<TextView>(R.id.text_title).elevation = 0f
                }
                if (!v.canScrollVertically(1)) {
                    findViewById<FlexboxLayout>(R.id.container_buttons).elevation = 0f
                } else {
                    findViewById<FlexboxLayout>(R.id.container_buttons).elevation =
                        context.resources.getDimensionPixelSize(R.dimen.elevation).toFloat()
                }
            })

    }
}
