package com.meldalio.oneapp.commons.oachat.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import java.io.File
import java.util.Locale

/** Files of the chat: their paths, types and sizes as the chat shows them. */
object FileUtils {

    /** "0 bytes", "512 bytes", "1.5 KB", "2.0 MB", ... */
    @JvmStatic
    fun getReadableFileSize(size: Int): String = getReadableFileSize(size.toLong())

    @JvmStatic
    fun getReadableFileSize(size: Long): String {
        if (size <= 0) return "0 bytes"
        if (size < 1024) return "$size bytes"
        val units = arrayOf("KB", "MB", "GB", "TB")
        var value = size / 1024.0
        var unit = 0
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024.0
            unit++
        }
        return String.format(Locale.US, "%.1f %s", value, units[unit])
    }

    /** The MIME type of a file by its extension, or null when unknown. */
    @JvmStatic
    fun getMimeType(file: File): String? {
        val extension = file.name.substringAfterLast('.', "").lowercase(Locale.ROOT)
        return if (extension.isEmpty()) null else MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
    }

    /** The MIME type of a content or file URI, or null when unknown. */
    @JvmStatic
    fun getMimeType(context: Context, uri: Uri): String? =
            if (uri.scheme == ContentResolver.SCHEME_CONTENT) context.contentResolver.getType(uri)
            else getMimeType(File(uri.path ?: ""))

    @JvmStatic
    fun isMediaDocument(uri: Uri): Boolean = "com.android.providers.media.documents" == uri.authority

    @JvmStatic
    fun isMediaUri(uri: Uri): Boolean = MediaStore.AUTHORITY == uri.authority

    /** The file path of a file URI, or of a content URI whose provider names one; else null. */
    @JvmStatic
    fun getPath(context: Context, uri: Uri): String? {
        if (uri.scheme == ContentResolver.SCHEME_FILE) return uri.path
        if (isMediaDocument(uri)) {
            val id = DocumentsContract.getDocumentId(uri).substringAfter(':')
            return queryData(context, MediaStore.Files.getContentUri("external"), "_id=?", arrayOf(id))
        }
        return queryData(context, uri, null, null)
    }

    /** The file a URI names (see getPath); a file of an empty path when it names none. */
    @JvmStatic
    fun getFile(context: Context, uri: Uri): File = File(getPath(context, uri) ?: "")

    private fun queryData(context: Context, uri: Uri, selection: String?, args: Array<String>?): String? =
            try {
                context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), selection, args, null)?.use {
                    if (it.moveToFirst()) it.getString(0) else null
                }
            } catch (e: Exception) {
                null
            }
}
