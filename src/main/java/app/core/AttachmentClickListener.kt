/*
 * Callback invoked with a tapped attachment and the AlertContainerView of the screen it was tapped
 * on.
 */
package app.core

import com.meldalio.oneapp.core.utils.alert.AlertContainerView
import com.meldalio.oneapp.service.data.entities.downloadattachments.Attachment

interface AttachmentClickListener {
    fun onAttachmentClicked(attachment: Attachment, alertContainer : AlertContainerView)
}
