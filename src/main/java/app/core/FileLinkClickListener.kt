/*
 * Forwards a click on the file link to the view's primary listener with the file, if set.
 */
package app.core

import android.view.View

class FileLinkClickListener(
        val messageView: MessageView,
        val file: FileMessage) : View.OnClickListener {

    override fun onClick(view: View) {
        messageView.primaryClickListener?.onClick(file)
    }
}
