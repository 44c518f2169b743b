/*
 * Base Runnable that runs subclass work while holding the client's lock, skips it when the thread
 * is interrupted, and hands any RuntimeException to the owner handler.
 */
package app.core;

abstract class LockedRunnable implements Runnable {
    private final ApiClientImpl client;

    protected abstract void runLocked();

    LockedRunnable(ApiClientImpl apiClientImpl) {
        this.client = apiClientImpl;
    }

    @Override
    public void run() {
        this.client.lock.lock();
        try {
            // Thread.interrupted also clears the flag; unlock sits in finally so the lock is
            // released on every path.
            if (!Thread.interrupted()) {
                runLocked();
            }
        } catch (RuntimeException e) {
            this.client.ownerHandler.handleError(e);
        } finally {
            this.client.lock.unlock();
        }
    }
}
