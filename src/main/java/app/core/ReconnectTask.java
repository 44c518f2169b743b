/*
 * Runnable that asks the client's connection manager to reconnect, passing the client's
 * pendingResult as read at run time.
 */
package app.core;

final class ReconnectTask implements Runnable {
    private final ApiClientImpl client;

    ReconnectTask(ApiClientImpl apiClientImpl) {
        this.client = apiClientImpl;
    }

    @Override
    public final void run() {
        this.client.connectionManager.reconnect(this.client.pendingResult);
    }
}
