package app.core

import app.core.mvg

/** throwable consumer  */
internal object RequestErrorLogger : mvg<Throwable> {
    /**
     * Placed after validation in the load chain, so it also sees validation failures.
     */
    override fun accept(t: Throwable) {
        Logger.log(t)
    }
}
