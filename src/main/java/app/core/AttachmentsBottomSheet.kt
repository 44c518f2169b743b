/*
 * Bottom sheet that lists the attachments passed in its arguments. onViewCreated reads the
 * serialized list stored under ATTACHMENTS_ARG, wraps each entry in an AttachmentListItem and
 * gives them to a ListItemAdapter backed by AttachmentsAdapter. For the card layout type, that
 * adapter builds a DownloadAttachmentsCardListItemView. On binding, it sets a click that forwards
 * the attachment and the sheet's alert container to attachmentClickListener.
 */
package app.core

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.meldalio.oneapp.core.utils.alert.AlertContainerView
import com.meldalio.oneapp.service.components.manageservice.components.planinformation.elements.attachments.DownloadAttachmentsCardListItemView
import com.meldalio.oneapp.service.data.entities.downloadattachments.Attachment

class AttachmentsBottomSheet: BaseBottomSheet() {

    /**
     * This is lateinit, so it must be assigned before any card is tapped; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var attachmentClickListener: AttachmentClickListener

    inner class AttachmentsAdapter(context: Context): BaseListAdapter(context) {
        override fun createItemView(context: Context, viewStyle: ListItem.ViewStyle?, type: Int): View {
            return if (type == R.layout.download_attachments_card_list_item) {
                DownloadAttachmentsCardListItemView(context)
            } else {
                super.createItemView(context, viewStyle, type)
            }
        }
        override fun bindItemView(view: View, item: ListItem<*>?) {
            super.bindItemView(view, item)

            // Other view types get only the base binding. A null data value returns early and
            // leaves the card without a click handler.
            if (item != null && item.getViewType() == R.layout.download_attachments_card_list_item) {
                val attachView = view as DownloadAttachmentsCardListItemView
                val attachment = (item.getData() as Attachment?) ?: return

                attachView.setOnClickListener {
                    // The view is looked up at click time through requireView, so the sheet's view
                    // must still exist when the card is tapped.
                    val alertContainerView = requireView().findViewById<AlertContainerView>(R.id.alert_container_view)
                    attachmentClickListener.onAttachmentClicked(attachment, alertContainerView)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.attachments_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = view.context
        val adapter = ListItemAdapter(AttachmentsAdapter(context))

        // The list is required under ATTACHMENTS_ARG; if arguments or the value are missing, the
        // non-null cast throws.
        val attachments = arguments?.getSerializable(ATTACHMENTS_ARG) as ArrayList<Attachment>
        for (attachment in attachments) {
            adapter.addItem(AttachmentListItem(attachment))
        }

        val recycler = requireView().findViewById<RecyclerView>(R.id.recycler_view)
        recycler.adapter = adapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val ATTACHMENTS_ARG = "AttachmentsBottomSheet.ATTACHMENTS"

        /**
         * Exposes the private argument key, so callers can put the attachment list into the
         * sheet's arguments.
         */
        val attachmentsKey:String
            get() {
                return ATTACHMENTS_ARG
            }
    }

}
