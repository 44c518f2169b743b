/*
 * Holds a file message for the file message layout and exposes its file id, which is null when the
 * content is null.
 */
package app.core

import com.meldalio.oneapp.livechatinterface.oachat.IFileHandler

class FileMessageItem(content: FileMessage): ItemHolder<FileMessage>(content, LayoutIds.fileMessageLayout), IFileHandler {

    override fun getFileId(): String? {
        return content?.fileId
    }
}
