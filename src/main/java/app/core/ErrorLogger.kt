package app.core

import app.core.mvg

internal object ErrorLogger : mvg<Throwable> {
    /**
     * Logs and returns; it neither handles nor ends the error itself.
     */
    override fun accept(t: Throwable) {
        Logger.log(t)
    }
}
