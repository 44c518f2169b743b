/*
 * Rx error consumer that passes every throwable to Logger.error.
 */
package app.core

import io.reactivex.functions.Consumer

internal object ErrorLogConsumer : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        Logger.error(throwable)
    }
}
