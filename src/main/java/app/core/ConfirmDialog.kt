/*
 * Builds and shows a configurable modal dialog from the settings in a Builder. The dialog keeps a
 * reference to the builder and reads its fields in onCreate, which runs when the dialog is first
 * shown. It reads them again inside click listeners and back handling. A custom view, when given,
 * replaces all standard content; otherwise the title, content, sub-content, prompt, link, progress
 * and button areas are each shown or hidden according to whether their fields are set. The button
 * layout follows which button texts are set, and the nullable override flags fall back to the
 * progress state when deciding whether clicks dismiss and whether back closes.
 */
package app.core

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.flexbox.FlexboxLayout
import com.meldalio.oneapp.core.widgets.AppButton
import com.meldalio.oneapp.core.widgets.AppEditText
import com.meldalio.oneapp.core.widgets.servicechipview.AppServiceChipTextView

/**
 * Customizable dialog with input fields and buttons.
 */
open class ConfirmDialog(private val params: Builder) : Dialog(params.context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Window features must be requested before setContentView adds content, so this and the
        // rest of the window setup come first.
        window!!.requestFeature(Window.FEATURE_NO_TITLE)
        window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window!!.setDimAmount(0.8f)

        // These flag constants exist only from API 21, so older devices keep the default status
        // bar behaviour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window!!.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window!!.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        }

        window!!.setBackgroundDrawable(
            ColorDrawable(ContextColorUtils.get(context, R.color.dialog_background))
        )
        setContentView(R.layout.confirm_dialog)

        // A custom view takes over the whole dialog body: none of the standard fields below are
        // applied, not even cancelOnTouchOutside, and no buttons are wired.
        val customView = params.customView
        if (customView != null) {
            findViewById<View>(R.id.container).visibility = View.GONE
            findViewById<FrameLayout>(R.id.custom_view_container).addView(customView)
            findViewById<View>(R.id.custom_view_container).visibility = View.VISIBLE
        } else {
            findViewById<View>(R.id.container).visibility = View.VISIBLE
            findViewById<View>(R.id.custom_view_container).visibility = View.GONE

            // A null progressVisible counts as false here, so progress is shown only when it is
            // explicitly true, and the normal content is shown otherwise.
            val progressVisible = params.progressVisible
            findViewById<FrameLayout>(R.id.progress_layout).visibility =
                if (progressVisible == true) View.VISIBLE else View.GONE
            findViewById<LinearLayout>(R.id.content_layout).visibility =
                if (progressVisible != true) View.VISIBLE else View.GONE

            if (params.titleText != null) {
                findViewById<TextView>(R.id.text_title).apply {
                    visibility = View.VISIBLE
                    text = params.titleText
                }
            } else {
                findViewById<TextView>(R.id.text_title).visibility = View.GONE
            }

            val contentText = params.contentText
            if (contentText != null) {
                findViewById<AppServiceChipTextView>(R.id.text_content).apply {
                    visibility = View.VISIBLE
                    // setData is used only when dataText is non-empty; dataUrl may still be null
                    // and is passed as is.
                    if (params.dataText.isNullOrEmpty())
                        text = contentText
                    else
                        setData(contentText, params.dataText, params.dataUrl)
                }
            } else {
                findViewById<AppServiceChipTextView>(R.id.text_content).visibility = View.GONE
            }

            if (params.subContent != null) {
                findViewById<TextView>(R.id.text_sub_content).apply {
                    visibility = View.VISIBLE
                    text = params.subContent
                }
            } else {
                findViewById<TextView>(R.id.text_sub_content).visibility = View.GONE
            }

            params.contentDescription?.let {
                findViewById<View>(R.id.container).contentDescription = it
            }

            // The prompt is visible only when editVisible is true, yet its text is still passed to
            // inputListener on the positive click even while hidden.
            findViewById<AppEditText>(R.id.edt_prompt).visibility =
                if (params.editVisible == true) View.VISIBLE else View.GONE
            // The lone alert button and the two-button container are alternatives, and
            // isSingleButton decides which one shows.
            findViewById<AppButton>(R.id.alert_button).visibility =
                if (isSingleButton) View.VISIBLE else View.GONE

            // Applied before the when below, so the progress branch can still force touch-outside
            // cancel off afterwards.
            params.cancelOnTouchOutside?.let {
                setCanceledOnTouchOutside(it)
            }

            if (params.linkText != null) {
                findViewById<AppButton>(R.id.screen_link_btn).apply {
                    visibility = View.VISIBLE
                    text = params.linkText
                    setOnClickListener { v -> params.linkListener?.onClick(v) }
                }
            } else {
                findViewById<AppButton>(R.id.screen_link_btn).visibility = View.GONE
            }

            when {
                // The single-button case is checked first, so when alertText is set and no other
                // button text is set it wins even if progressVisible is true. The progress title
                // and the touch-outside lock are then skipped.
                isSingleButton -> {
                    findViewById<FlexboxLayout>(R.id.container_buttons).visibility = View.GONE

                    // Always holds here because isSingleButton already requires alertText.
                    require(params.alertText != null)
                    findViewById<AppButton>(R.id.alert_button).apply {
                        text = params.alertText
                        // Dismissal happens before the listeners run; positiveListener is called
                        // first, then the prompt text is read from the dialog's view and passed to
                        // inputListener.
                        setOnClickListener { v ->
                            if (isDismissable) {
                                dismiss()
                            }
                            params.positiveListener?.onClick(v)
                            params.inputListener?.onInput(
                                this@ConfirmDialog.findViewById<AppEditText>(R.id.edt_prompt).text
                            )
                        }
                    }
                }

                // In progress mode no buttons are shown, and touching outside cannot cancel the
                // dialog, whatever cancelOnTouchOutside said.
                progressVisible == true -> {
                    setCanceledOnTouchOutside(false)
                    TextViewUtils.setText(findViewById<TextView>(R.id.progress_title), params.progressTitle)
                }

                else -> {
                    // Two-button layout, used when negativeText or thirdButtonText is set or
                    // alertText is missing; a null alertText leaves the positive button without
                    // text.
                    findViewById<FlexboxLayout>(R.id.container_buttons).visibility = View.VISIBLE

                    findViewById<AppButton>(R.id.positive_button).apply {
                        text = params.alertText
                        setOnClickListener { v ->
                            if (isDismissable) {
                                dismiss()
                            }
                            params.positiveListener?.onClick(v)
                            params.inputListener?.onInput(
                                this@ConfirmDialog.findViewById<AppEditText>(R.id.edt_prompt).text
                            )
                        }
                    }

                    findViewById<AppButton>(R.id.negative_button).apply {
                        text = params.negativeText
                        setOnClickListener { v ->
                            if (isDismissable) {
                                dismiss()
                            }
                            params.negativeListener?.onClick(v)
                        }
                    }
                }
            }
        }

        // Set after the content view, so the dialog spans the full width, takes only the height it
        // needs and sits centred.
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window!!.setGravity(Gravity.CENTER)
    }

    /**
     * True only when alertText is set and both negativeText and thirdButtonText are null.
     */
    private val isSingleButton: Boolean
        get() = params.alertText != null &&
                params.negativeText == null &&
                params.thirdButtonText == null

    private val isDismissable: Boolean
        get() {
            // Read at click time. cancelableOverride wins when set; otherwise progressVisible true
            // keeps the dialog open, while false or null lets it dismiss. For example, override
            // null with progressVisible true gives false.
            val notDismissable = params.progressVisible?.let { !it }
            return params.cancelableOverride ?: notDismissable ?: true
        }

    override fun onBackPressed() {
        val backIsBlockedForProgress = params.progressVisible?.let {
            !it
        }
        // Same fallback as isDismissable but with backOverride. With backOverride null and
        // progressVisible true, back is ignored; with both null, back closes the dialog.
        if (params.backOverride ?: backIsBlockedForProgress ?: true) {
            super.onBackPressed()
        }
    }

    /**
     * Mutable settings that the dialog reads lazily. Fields changed after build still take effect
     * if set before the dialog is first shown, and listeners are looked up again on each click.
     */
    open class Builder(open val context: Context) {
        var cancelableOverride: Boolean? = null
        var backOverride: Boolean? = null
        var contentDescription: CharSequence? = null
        var customView: View? = null
        var inputListener: InputListener? = null
        var editVisible: Boolean? = null
        var progressVisible: Boolean? = null
        var cancelOnTouchOutside: Boolean? = null

        var positiveListener: View.OnClickListener? = null
        var negativeListener: View.OnClickListener? = null
        var neutralListener: View.OnClickListener? = null

        var titleText: CharSequence? = null
        var contentText: CharSequence? = null
        var subContent: CharSequence? = null
        var dataText: String? = null
        var dataUrl: String? = null
        var progressTitle: CharSequence? = null
        var linkText: CharSequence? = null
        var alertText: CharSequence? = null
        var negativeText: CharSequence? = null
        var thirdButtonText: CharSequence? = null

        var linkListener: View.OnClickListener? = null

        open fun build(): ConfirmDialog {
            return ConfirmDialog(this)
        }
    }

    /**
     * Receives the prompt field's current text when the positive or alert button is clicked.
     */
    interface InputListener {
        fun onInput(input: CharSequence)
    }

    companion object
}
