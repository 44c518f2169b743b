/*
 * Logs every throwable it receives through Logger and does nothing else.
 */
package app.core

import io.reactivex.functions.Consumer
internal object ErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Logger.log(t)
    }
}
