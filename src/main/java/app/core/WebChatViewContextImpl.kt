package app.core

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Where the web chat leads out of itself: links, e-mail and calls open in the apps that handle
 * them; the result of a sign-on is not taken further (the web chat signs on in its page).
 */
class WebChatViewContextImpl(private val context: Context) : SsoContract.SsoCallback {

    override fun openUrl(url: String) = start(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

    override fun startExternalEmailActivity(emails: Array<String>) =
            start(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).putExtra(Intent.EXTRA_EMAIL, emails))

    override fun startExternalDialingActivity(phoneNumber: String) = start(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))

    override fun onSsoResult(url: String, params: Map<String, String>) {
        Logger.d("WebChat sign-on result for $url")
    }

    private fun start(intent: Intent) {
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
