/*
 * Forwards a tap on the image preview to the view's primary listener with the file, if set.
 */
package app.core

import android.view.View

class PreviewClickListener(
        val messageView: MessageView,
        val file: FileMessage) : View.OnClickListener {

    override fun onClick(view: View) {
        messageView.primaryClickListener?.onClick(file)
    }
}
