/*
 * Builds the image attachments for a chat. It pairs the stored chat files with the session's
 * participant indexes, keeps and orders the indexed ones, then returns id-to-path entries only for
 * image files that exist on disk.
 */
package app.core

import com.meldalio.oneapp.commons.oachat.utils.FileUtils
import com.meldalio.oneapp.commons.oachat.utils.StorageUtils
import dagger.Lazy

internal class AttachmentsPresenter(view: AttachmentsContract.AttachmentsView,
                                    private val uploadProgressProvider: Lazy<ChatSession>)
    : BasePresenter<AttachmentsContract.AttachmentsView, MvpRouter, BaseInteractor<*>>(view),
        AttachmentsContract.AttachmentsPresenterContract {

    override fun getAttachmentPaths(): Map<String, String> {

        val context = mView.viewContext
        val filesWithId = StorageUtils.chatFilesWithId(context)
        val participants = uploadProgressProvider.get().participants

        // files with index 0 are left out, the rest are ordered by their index
        val concurrentSkipListMap = filesWithId.mapNotNull { entry ->
            val userId = entry.key
            // An id missing from participants gets 0 and is dropped, while an id mapped to null is
            // kept with index 0.
            val value = if (participants.containsKey(userId)) participants[userId] else 0

            if (value == null || value != 0) {
                userId to GenesysFile(value ?: 0, userId, entry.value, java.io.File(entry.value))
            } else null
        }.sortedWith(kotlin.Comparator { o1, o2 -> compareValues(o1.second.index, o2.second.index) }).toMap()

        // toMap above keeps the sorted order, so ids come out by ascending index: indexes 3 and 1
        // come out as 1, then 3.
        return concurrentSkipListMap.mapNotNull {
            val file = it.value.localFile

            if (file != null && file.exists() && FileUtils.getMimeType(file)?.contains("image") == true) {
                return@mapNotNull if (!it.value.localPath.isNullOrEmpty()) it.key to it.value.localPath!! else it.key to file.absolutePath
            }
            null
        }.toMap()
    }


}
