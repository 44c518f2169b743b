package com.meldalio.oneapp.commons.oachat.utils

import android.content.Context
import io.reactivex.Single
import java.io.File
import java.io.FileNotFoundException

/**
 * The chat's attachments in the app's files: saved under "chat/", and each kept under the server's
 * file id (an index in the app's SharedPreferences), so that a later fetch finds it locally.
 */
object StorageUtils {

    private const val PREFS = "oachat_files"

    private fun dir(context: Context): File = File(context.filesDir, "chat").apply { mkdirs() }

    /** Remembers that the server's file id is stored in this file. */
    @JvmStatic
    fun cacheFileWithFileId(context: Context, fileId: String, file: File) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(fileId, file.absolutePath).apply()
    }

    /** The stored file of a server file id; fails with FileNotFoundException when there is none. */
    @JvmStatic
    fun findFileByFileId(context: Context, fileId: String): Single<File> = Single.fromCallable {
        val path = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(fileId, null)
        val file = path?.let { File(it) }
        if (file == null || !file.exists()) throw FileNotFoundException(fileId)
        file
    }

    /** The file ids of the stored attachments and their paths. */
    @JvmStatic
    fun chatFilesWithId(context: Context): Map<String, String> =
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).all
                    .mapNotNull { (id, path) -> (path as? String)?.let { id to it } }
                    .filter { File(it.second).exists() }
                    .toMap()

    /** A new file in the chat folder for a download of this name (a generated name when none). */
    @JvmStatic
    fun fileToSaveIn(context: Context, fileName: String?): File? {
        val name = if (fileName.isNullOrBlank()) "attachment_${System.currentTimeMillis()}" else File(fileName).name
        return File(dir(context), name)
    }

    /** The stored file of this name in the chat folder, or null. */
    @JvmStatic
    fun findFile(context: Context, fileName: String): File? = File(dir(context), File(fileName).name).takeIf { it.exists() }

    /** A new, empty file in the chat folder for a photo the camera takes. */
    @JvmStatic
    fun createInternalFileForImage(context: Context): File =
            File.createTempFile("IMG_${System.currentTimeMillis()}_", ".jpg", dir(context))
}
