/*
 * Runnable that calls the static refresh on CallListScreen$5 with the callback it was built with,
 * so that refresh can be handed to anything that takes a Runnable.
 */
package app.core;

import com.meldalio.oneapp.service.components.calllist.calllistscreen.CallListScreen$5;

public final class CallListScreenRunnable implements Runnable {
    private final CallListScreen$5 screen;

    public CallListScreenRunnable(CallListScreen$5 callback) {
        this.screen = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CallListScreen$5.refresh(this.screen);
    }
}
