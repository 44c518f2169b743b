package com.meldalio.oneapp.commons.oachat.utils

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns

/** What a content URI's provider tells of its file: the display name and the size. */
object UriUtils {

    @JvmStatic
    fun getFileName(context: Context, uri: Uri): String? =
            query(context, uri, OpenableColumns.DISPLAY_NAME) ?: uri.lastPathSegment

    /** The size in bytes, or null when the provider does not tell it. */
    @JvmStatic
    fun getFileSize(context: Context, uri: Uri): String? = query(context, uri, OpenableColumns.SIZE)

    private fun query(context: Context, uri: Uri, column: String): String? =
            try {
                context.contentResolver.query(uri, arrayOf(column), null, null, null)?.use {
                    if (it.moveToFirst() && !it.isNull(0)) it.getString(0) else null
                }
            } catch (e: Exception) {
                null
            }
}
