/*
 * Receives the outcome of the progress race; false, which comes from the timeout, switches the
 * view to FAILED, and true is ignored.
 */
package app.core

import io.reactivex.functions.Consumer

class ProgressFailureConsumer(val messageView: MessageView) : Consumer<Any> {
    override fun accept(status: Any?) {
        if (!(status as Boolean)) {
            messageView.setMessageState(MessageState.FAILED)
        }
    }
}
