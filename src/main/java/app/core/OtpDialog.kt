package app.core

import android.content.Context
import android.os.Bundle
import com.meldalio.oneapp.core.widgets.AppButton
import com.meldalio.oneapp.core.widgets.AppEditText

/**
 * The confirm dialog asking for a one-time password: its input (labelled by otpLabelText), the
 * submit and cancel buttons, and a resend link (resendText, neutralListener). While loading, the
 * submit button is disabled.
 */
class OtpDialog(private val builder: Builder) : ConfirmDialog(builder.apply {
    linkText = resendText
    linkListener = neutralListener
}) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        builder.otpLabelText?.let { findViewById<AppEditText>(R.id.edt_prompt).setLabel(it) }
    }

    /** Disables the buttons while the password is checked or sent again. */
    fun setLoading(loading: Boolean) {
        findViewById<AppButton>(R.id.positive_button)?.isEnabled = !loading
        findViewById<AppButton>(R.id.screen_link_btn)?.isEnabled = !loading
    }

    class Builder(context: Context) : ConfirmDialog.Builder(context) {
        var resendText: CharSequence? = null
        var otpLabelText: CharSequence? = null
    }
}
