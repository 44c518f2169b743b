/*
 * Lazily creates one shared ExecutorSource, a ScheduledExecutorFactory, on first call; getInstance
 * is synchronized so concurrent first calls build only one.
 */
package app.core;

import java.util.concurrent.ScheduledExecutorService;

public final class ExecutorProvider {
    private static ExecutorSource instance;

    public static synchronized ExecutorSource getInstance() {
        if (instance == null) {
            instance = new ScheduledExecutorFactory();
        }
        return instance;
    }

    public interface ExecutorSource {
        ScheduledExecutorService getExecutor();
    }
}
