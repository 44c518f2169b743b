package com.meldalio.oneapp.commons.oachat.platform

import com.meldalio.oneapp.commons.oachat.cometd.genesys.data.FileDownloadRes
import com.meldalio.oneapp.commons.oachat.cometd.genesys.data.FileRes
import com.meldalio.oneapp.commons.oachat.cometd.genesys.data.FileUploadRes

/** Receives the results of a chat's file uploads and downloads. */
interface IFileMessage {
    fun onFileUploaded(result: FileUploadRes)
    fun onFileDownloaded(result: FileDownloadRes)
    fun onError(method: ResponseMethod, result: FileRes)
}
