package app.core

import io.reactivex.functions.Consumer

class OpenFilePickerConsumer(private val presenter: LiveChatPresenter3) : Consumer<Any?> {

    /**
     * Ignores the emitted value, so every event opens the file picker.
     */
    override fun accept(consumer: Any?) {
        presenter.router.openFilePicker()
    }

}
