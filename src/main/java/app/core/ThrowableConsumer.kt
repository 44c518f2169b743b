/*
 * Rx error handler that only logs the throwable.
 */
package app.core

import io.reactivex.functions.Consumer

object ThrowableConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Logger.log(throwable)
    }
}
