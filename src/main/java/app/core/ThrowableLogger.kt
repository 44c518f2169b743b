package app.core

import app.core.mvg

internal object ThrowableLogger : mvg<Throwable> {
    /**
     * Used as the subscriber's error handler, so logging is the only reaction a failed load gets.
     */
    override fun accept(t: Throwable) {
        Logger.log(t)
    }
}
