package app.core
import io.reactivex.functions.Consumer

/**
 * Same effect as ThrowableLogConsumer. Used as the subscriber's error handler (also for the
 * interactor's init stream), so logging is the only reaction a failed load gets.
 */
internal object ThrowableLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Logger.log(t)
    }
}
