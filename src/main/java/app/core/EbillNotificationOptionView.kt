/*
 * Renders one e-bill notification option as a row. bind picks the text case by case and shows the
 * detail container only for an option that notifies. The view is built in code with a
 * LanguageService for its strings, so the ViewConstructor lint check is suppressed.
 */
package app.core

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.meldalio.oneapp.billing.data.entity.ebill.EbillNotificationOption

@SuppressLint("ViewConstructor")
class EbillNotificationOptionView(context: Context, private val stringProvider: LanguageService) : LinearLayout(context),
    AddonDataView {

    init {
        inflate(context, R.layout.ebill_notification_option, this)
    }

    override fun bind(item: Any?) {
        // The cast fails for a non-null item of another type; the container is then hidden first,
        // so both early returns leave it hidden even if an earlier bind showed it.
        val notificationOption = item as EbillNotificationOption?
        findViewById<LinearLayout>(R.id.notificationOptionContainer).visibility = View.GONE

        if (notificationOption == null) {
            findViewById<TextView>(R.id.text_notification_option).text =
                    stringProvider.getString(R.string.no_notification_option)

            return
        }


        if (notificationOption.type == EbillNotificationOption.Type.DO_NOT_NOTIFY) {
            findViewById<TextView>(R.id.text_notification_option).text =
                    stringProvider.getString(R.string.do_not_notify)

            return
        }

        findViewById<LinearLayout>(R.id.notificationOptionContainer).visibility = View.VISIBLE

        findViewById<TextView>(R.id.text_notification_option).text =
                stringProvider.getString(R.string.notification_option_title)
        findViewById<TextView>(R.id.type).text = stringProvider.getString(notificationOption.type.title())

        // Push options always show the fixed push description and return, and their value is never
        // shown.
        if (notificationOption.type == EbillNotificationOption.Type.PUSH_NOTIFICATION) {
            findViewById<TextView>(R.id.type_description).text =
                    stringProvider.getString(R.string.push_notification_description)
            findViewById<TextView>(R.id.type_description).visibility = View.VISIBLE

            return
        }

        // Other notifying types show their value as the description, or hide the description when
        // StringUtils.isEmpty finds the value empty.
        with(findViewById<TextView>(R.id.type_description)) {
            if (StringUtils.isEmpty(notificationOption.value)) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                text = notificationOption.value
            }
        }
    }

    override fun setContentPadding(left: Int, top: Int, right: Int, bottom: Int) {
        findViewById<LinearLayout>(R.id.contentContainer).setPadding(left, top, right, bottom)
    }

    override fun onRefresh(listener: ListItem.ItemListener?) {
        // Intentionally empty
    }

    /**
     * Every instance reports view type 0.
     */
    override fun getViewType(): Int {
        return 0
    }

}
