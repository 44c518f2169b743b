/*
 * Builds its whole view in code. The constructor adds a vertical column of title, message, a steps
 * container and two hidden buttons, and onCreate sets that column as the content. Each setter
 * returns the dialog, so calls can be chained. A button stays hidden until setButtonText gives it
 * non-null text. Its clicks go through a ManualPermissionsClickListener that holds this dialog and
 * an optional listener.
 */
package com.meldalio.oneapp.inflight.components.onboarding.elements

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.core.ManualPermissionsClickListener

/**
 * The dialog after a permission was denied for good: its title, message and the manual steps to
 * allow it in the settings, and up to two buttons (1 and 2), each closing the dialog after its
 * listener ran.
 */
class ManualPermissionsDialog(context: Context) : Dialog(context) {

    private val content = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    private val title = TextView(context)
    private val message = TextView(context)
    private val steps = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    private val buttons = arrayOf(Button(context), Button(context))

    init {
        content.addView(title)
        content.addView(message)
        content.addView(steps)
        buttons.forEach {
            it.visibility = View.GONE
            content.addView(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(content)
    }

    fun setDialogTitle(text: CharSequence?): ManualPermissionsDialog {
        title.text = text
        return this
    }

    fun setMessage(text: CharSequence?): ManualPermissionsDialog {
        message.text = text
        return this
    }

    fun setManualSteps(views: ArrayList<View>?): ManualPermissionsDialog {
        // Replaces rather than appends: earlier steps are removed first, and a null list leaves
        // the container empty.
        steps.removeAllViews()
        views?.forEach { steps.addView(it) }
        return this
    }

    fun setButtonText(index: Int, text: CharSequence?): ManualPermissionsDialog {
        // index is 1-based: 1 maps to buttons[0] and 2 to buttons[1]; 0 or 3 throws
        // ArrayIndexOutOfBoundsException.
        buttons[index - 1].text = text
        buttons[index - 1].visibility = if (text == null) View.GONE else View.VISIBLE
        // A default listener with no action is added only when none is set. An earlier
        // setButtonListener is kept, and a later one replaces the default.
        if (!buttons[index - 1].hasOnClickListeners()) {
            buttons[index - 1].setOnClickListener(ManualPermissionsClickListener(this, null))
        }
        return this
    }

    fun setButtonListener(index: Int, listener: View.OnClickListener?): ManualPermissionsDialog {
        buttons[index - 1].setOnClickListener(ManualPermissionsClickListener(this, listener))
        return this
    }

    companion object {
        @JvmStatic
        fun onButtonClicked(dialog: ManualPermissionsDialog, listener: View.OnClickListener?, view: View) {
            // The caller's listener runs first, then the dialog closes; with a null listener the
            // click only closes it.
            listener?.onClick(view)
            dialog.dismiss()
        }
    }
}
