/*
 * Casts each emitted value to ActivityResult, dismisses the presenter's view, then passes the
 * request code, result code and data to the presenter.
 */
package app.core

import io.reactivex.functions.Consumer

class ActivityResultConsumer(private val presenter: BaseLiveChatPresenter) : Consumer<Any?> {

    override fun accept(activityResult: Any?) {
        with(activityResult as ActivityResult) {
            presenter.view.dismiss()
            presenter.onActivityResult(requestCode, resultCode, data)
        }

    }

}
