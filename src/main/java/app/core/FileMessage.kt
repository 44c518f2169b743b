/*
 * Holds one file or image entry in a chat, with its sender, size, server identifiers, any local
 * attachment and delivery state.
 */
package app.core

import com.meldalio.oneapp.commons.oachat.cometd.genesys.data.ParticipantType

data class FileMessage(var index: Int? = 0,
    var time: String? = null,
    private var utcTime: Long,
    var participantType: ParticipantType?,
    private var participantId: Int? = null,
    var fileName: String?,
    var fileSize: String?,
    var fileId: String? = null,
    private var fileDocumentId: String? = null,
    var localAttachment: Any? = null,
    var fileType: FileType?,
    var state: MessageState?,
    var sizeInBytes:Int = 0) {

    /**
     * Overwrites this instance's index, timing, sender and file identity and size with those of
     * copy, but leaves localAttachment, fileType and state as they were.
     */
    fun copyFrom(copy:FileMessage)
    {
        this.index = copy.index
        this.time = copy.time
        this.utcTime = copy.utcTime
        this.participantType = copy.participantType
        this.participantId = copy.participantId
        this.fileName = copy.fileName
        this.fileSize = copy.fileSize
        this.fileId = copy.fileId
        this.fileDocumentId = copy.fileDocumentId
        this.sizeInBytes = copy.sizeInBytes
    }
}
