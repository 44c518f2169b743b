/*
 * Logs every throwable it receives through Logger, the same way ErrorLogger does.
 */
package app.core

import io.reactivex.functions.Consumer
/** throwable consumer  */
internal object RequestErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Logger.log(t)
    }
}
