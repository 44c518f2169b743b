package app.core

import io.reactivex.functions.Consumer

/**
 * Consumer that will log throwables when [Consumer.accept] is called
 */
internal object ThrowableLogConsumer : Consumer<Throwable> {

    /**
     * The error is only logged and not rethrown, so the failed subscription just ends.
     */
    override fun accept(t: Throwable) {
        Logger.log(t)
    }
}
