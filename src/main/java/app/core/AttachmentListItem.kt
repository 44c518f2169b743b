/*
 * Wraps an Attachment as a list item whose view type is the attachment card layout.
 */
package app.core

import com.meldalio.oneapp.service.data.entities.downloadattachments.Attachment

class AttachmentListItem(object_: Attachment) : ListItem<Attachment>(object_, false) {
    init {
        setViewType(R.layout.download_attachments_card_list_item)
    }
}
