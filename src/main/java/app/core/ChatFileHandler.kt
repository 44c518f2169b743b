/*
 * Wraps a FileMessage in the file item layout and reports its file id, or null when no item is
 * held.
 */
package app.core

import com.meldalio.oneapp.livechatinterface.oachat.IFileHandler

class ChatFileHandler(fileMessage: FileMessage) : ItemHolder<FileMessage>(fileMessage, AppResourceIds.LayoutIds.fileItemLayout), IFileHandler {
    override fun getFileId() = item?.fileId
}
