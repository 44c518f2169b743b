/*
 * Helpers for the chat screens that show the soft keyboard, classify URIs and files by MIME type,
 * decide which chat states count as active, and size the chat dialog from dimension resources. The
 * methods are independent of one another and keep no state apart from a fixed list of permitted
 * attachment MIME types.
 */
package app.core

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.meldalio.oneapp.commons.oachat.utils.FileUtils
import java.io.File

object MediaUtils {

    /**
     * Returns true only when the view takes focus and the input method reports the keyboard as
     * shown; a null view or any exception gives false.
     */
    fun showKeyboard(targetView: View?): Boolean {
        return targetView?.let {
            try {
                if (it.requestFocus()) {
                    return (it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                        .showSoftInput(it, InputMethodManager.SHOW_IMPLICIT)
                }
            } catch (e: Exception) {
                // a failure leaves the keyboard hidden
            }
            return false
        } ?: false
    }

    fun isImageUri(context: Context, uri: Uri): Boolean {
        try {
            val mimeType = FileUtils.getMimeType(context, uri)
            // Any one of three checks is enough: a MIME type containing "image", a media document
            // URI, or a media URI.
            return ((mimeType != null && mimeType.contains("image")) || FileUtils.isMediaDocument(uri)) || FileUtils.isMediaUri(uri)

        } catch(e: Exception) {
            // fall back to the kind of URI when the MIME type can't be read
            return FileUtils.isMediaDocument(uri) || FileUtils.isMediaUri(uri)
        }
    }

    fun isImageFile(file: File): Boolean {
        return try {
            FileUtils.getMimeType(file)?.contains("image") ?: false
        } catch (e: Exception) {
            false
        }
    }


    fun isChatActive(chatState: ChatState) =
        chatState == ChatState.CHAT_CONNECTED || chatState == ChatState.CHAT_PAUSED || chatState == ChatState.WAITING_FOR_FIRST_MESSAGE

    fun getDialogSize(context: Context): Pair<Int, Int> {
        // Width is the full physical screen width minus one margin dimension, so the context's own
        // window size plays no part.
        val width = Resources.getSystem().displayMetrics.widthPixels - context.resources.getDimensionPixelSize(AppResourceIds.DimensionIds.chatDialogHorizontalMargin)
        val height = context.resources.getDimensionPixelSize(AppResourceIds.DimensionIds.chatDialogHeight)
        return Pair(width, height)
    }

    private val allowedMimeTypes: List<String> = listOf("image/jpeg", "image/gif", "image/png", "application/vnd.ms-excel", "application/msword", "application/pdf")

    fun isAllowedAttachment(context: Context, uri: Uri? = null, file: File? = null): Boolean {
        // A MIME type must equal a list entry exactly. The URI is checked first and the file
        // second; a match on either gives true, and both null gives false.
        return (uri != null && FileUtils.getMimeType(context, uri)?.let {
            allowedMimeTypes.contains(it)
        } == true) || (file != null && FileUtils.getMimeType(file)?.let {
            allowedMimeTypes.contains(it)
        } == true)
    }
}
