/*
 * Shows an admin add-on request notification inside a FrameLayout. The constructor inflates the
 * layout into the view itself. bind fills in the title, the HTML-formatted message, an optional
 * service subtitle and a description. The caller attaches approve and reject handlers through the
 * two setters. Items reach bind wrapped in AddOnRequestData, whose constructor already rejects any
 * other notification type.
 */
package app.core

import android.content.Context
import android.graphics.Typeface
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.meldalio.oneapp.notification.data.entity.Notification

import kotlinx.android.synthetic.main.view_addon_request_notification.view.*

import net.nightwhistler.htmlspanner.HtmlSpanner

class AddOnRequestNotificationView(context: Context) : FrameLayout(context), AddonDataView {
    override fun setViewListener(listener: NotificationItem.ItemListener?) {
    }

    /**
     * Its init throws IllegalArgumentException for any type other than ADDON_REQUESTED_ADMIN, so a
     * wrong notification fails when it is wrapped, not when it is bound.
     */
    class AddOnRequestData(val notification: Notification) {
        init {
            if (notification.type != Notification.Type.ADDON_REQUESTED_ADMIN) {
                throw IllegalArgumentException("Notification type must be ADDON_REQUESTED_ADMIN type!")
            }
        }
    }

    init {
        // attachToRoot is true, so the synthetic view properties used below resolve against this
        // FrameLayout's own children.
        LayoutInflater.from(context).inflate(R.layout.view_addon_request_notification, this, true)
    }

    override fun bind(itemData: Any?) {
        // A null item returns early and leaves the previously bound text in place. A non-null item
        // of another class throws ClassCastException at the cast.
        val data = itemData as AddOnRequestData? ?: return
        val notification = data.notification

        val b2bNotfication = notification.b2bNotification

        text_title.text = notification.subject
        // The strong and em tags are rewritten as b and i before HtmlSpanner parses the text, so
        // "<strong>New</strong>" becomes "<b>New</b>". A missing b2bNotification or content gives
        // an empty span, which clears any old text.
        text_message.text = b2bNotfication?.content
                ?.replace("<strong>", "<b>")
                ?.replace("</strong>", "</b>")
                ?.replace("<em>", "<i>")
                ?.replace("</em>", "</i>")
                ?.let { HtmlSpanner().fromHtml(it) }
                ?: SpannedString("")

        val addOnDetails = b2bNotfication?.addOnDetails
        // The subtitle is hidden when the details are null or serviceName is null or empty, so ""
        // gives GONE.
        if (addOnDetails != null && !addOnDetails.serviceName.isNullOrEmpty()) {
            text_subtitle.visibility = View.VISIBLE
            text_subtitle.text = addOnDetails.serviceName
        } else {
            text_subtitle.visibility = View.GONE
        }


        // With a missing b2bNotification the safe-call chain yields null, isNullOrEmpty is true
        // and the layout is hidden.
        layoutDescription.visibility =
                if (!b2bNotfication?.description.isNullOrEmpty()) View.VISIBLE else View.GONE

        text_addon_details.text = b2bNotfication?.description
                ?.replace("<strong>", "<b>")
                ?.replace("</strong>", "</b>")
                ?.replace("<em>", "<i>")
                ?.replace("</em>", "</i>")
                ?.let { HtmlSpanner().fromHtml(it) }
                ?: SpannedString("")

        // Only COMPLETE and READ set the typeface; any other status keeps whatever typeface was
        // last set on the title.
        when (notification.status) {
            Notification.Status.COMPLETE -> text_title.setTypeface(null, Typeface.BOLD)
            Notification.Status.READ -> text_title.setTypeface(null, Typeface.NORMAL)
            else ->{}
        }

        // the content view is only looked up here, nothing is set on it
        contentView
    }

    fun setApproveButtonClickListener(clickListener: View.OnClickListener?) {
        approveButton.setOnClickListener(clickListener)
    }
    fun setRejectButtonClickListener(clickListener: View.OnClickListener?) {
        rejectButton.setOnClickListener(clickListener)
    }

    /**
     * The padding goes to the inner contentLayout, not to this FrameLayout.
     */
    override fun setContentPadding(left: Int, top: Int, right: Int, bottom: Int) {
        contentLayout.setPadding(left, top, right, bottom)
    }

    override fun getLayoutType(): Int { return 0}

}
