/*
 * Forwards a click to the view's download listener with its file, if one is set.
 */
package app.core

import android.view.View

class DownloadClickListener(
        val messageView: MessageView,
        val file: FileMessage) : View.OnClickListener {

    override fun onClick(view: View) {
        messageView.downloadClickListener?.onClick(file)
    }
}
