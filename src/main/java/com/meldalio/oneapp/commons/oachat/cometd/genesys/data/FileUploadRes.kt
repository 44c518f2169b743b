package com.meldalio.oneapp.commons.oachat.cometd.genesys.data

/** The result of uploading an attachment (a File or a Uri). */
data class FileUploadRes(
    val attachment: Any?,
    override val status: Boolean?,
    override val throwable: Throwable? = null
) : FileRes(status, throwable)
