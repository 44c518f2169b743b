package app.core

/**
 * This has the same effect as ThrowableLogConsumer. It handles errors from the interactor's init
 * stream.
 */
internal object ThrowableLogger : Consumer<Throwable> {
    override fun accept(throwable: Throwable) = Logger.log(throwable)
}
