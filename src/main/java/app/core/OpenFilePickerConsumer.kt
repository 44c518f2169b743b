/*
 * For each emitted value, which is ignored, asks the presenter's router to open the file picker.
 */
package app.core

import io.reactivex.functions.Consumer

class OpenFilePickerConsumer(private val presenter: BaseLiveChatPresenter) : Consumer<Any?> {

    override fun accept(consumer: Any?) {
        presenter.router.openFilePicker()
    }

}
