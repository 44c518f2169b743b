/*
 * Completion callback for whitelist requests that only writes a debug log line.
 */
package app.core

import io.reactivex.functions.Action

object WhitelistCompleteAction : Action {

    override fun run() {
        Logger.debug("#### whitelistDevice onComplete response")
    }
}
