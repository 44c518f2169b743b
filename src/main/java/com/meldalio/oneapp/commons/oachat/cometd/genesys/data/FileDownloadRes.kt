package com.meldalio.oneapp.commons.oachat.cometd.genesys.data

/** The result of fetching an attachment: its id, where it is stored and whether it was downloaded now. */
data class FileDownloadRes(
    val fileId: String?,
    override val status: Boolean?,
    val filePath: String? = null,
    val downloaded: Boolean? = null,
    val error: Throwable? = null
) : FileRes(status, error)
