package app.core

import android.os.SystemClock

/**
 * Adapter for runnables that applies throttling (only run on min intervals). The minimum interval
 * is 2 seconds.
 */
class ThrottledRunnable(
    private val delegate: Runnable
) : Runnable {

    private var minIntervalMillis: Int = 2000

    private var lastRunTime: Long = 0
    override fun run() {
        // Runs within 2000 ms of the last accepted run are dropped, not deferred; elapsedRealtime
        // ignores wall-clock changes.
        if (SystemClock.elapsedRealtime() - lastRunTime < minIntervalMillis) {
            return
        }
        lastRunTime = SystemClock.elapsedRealtime()
        delegate.run()
    }
}
