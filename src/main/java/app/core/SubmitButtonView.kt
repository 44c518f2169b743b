package app.core

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/**
 * [View] showing a single submit button.
 *
 * @see AddonDataView
 */
internal class SubmitButtonView(context: Context?) : LinearLayout(context), AddonDataView<CharSequence> {

    /**
     * Inflates into this layout itself, so lookups of R.id.submit_button search this view's
     * children.
     */
    init {
        View.inflate(context, R.layout.submit_button_layout, this)
    }

    /**
     * Looks the button up on every call instead of caching it.
     */
    override fun setText(text: CharSequence) {
        findViewById<TextView>(R.id.submit_button).text = text

    }

    fun setOnButtonClickListener(onClickListener: View.OnClickListener) {
        findViewById<TextView>(R.id.submit_button).setOnClickListener(onClickListener)
    }

    /**
     * Padding is not applied to this view.
     */
    override fun setContentPadding(start: Int, top: Int, end: Int, bottom: Int) {}

    /**
     * Zero, matching the no-op setContentPadding.
     */
    override fun getContentPaddingValue() = 0

    /**
     * Does nothing; this view uses no item listener.
     */
    override fun bind(itemListener: ListItem.ItemListener) {
        //no need of functionality for this view
    }
}
