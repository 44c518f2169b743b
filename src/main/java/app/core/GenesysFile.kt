package app.core

import java.io.File

/**
 * Chat file record, which AttachmentsPresenter sorts by index and checks by localFile.
 */
data class GenesysFile(var index: Int = 0, private val fileId: String? = null, val localPath: String? = null, val localFile: File? = null)
