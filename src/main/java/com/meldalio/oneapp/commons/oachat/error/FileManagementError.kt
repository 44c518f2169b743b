package com.meldalio.oneapp.commons.oachat.error

/** A file upload or download failed; the code tells which check or call failed. */
class FileManagementError(private val code: Int, cause: Throwable? = null) : Exception("File error $code", cause) {
    fun code(): Int = code
}
