package de.meldalio.collect.core.logging;

/**
 * What Logger hands its calls to: the priority of each level, and the output of a call.
 */
public interface LoggerInterface {

    int getVerbosePriority();

    int getDebugPriority();

    int getInfoPriority();

    int getWarnPriority();

    int getErrorPriority();

    void log(String tag, int priority, Throwable t, String message, Object... args);

    void log(String tag, int priority, String message, Object... args);

    void log(String tag, int priority, Throwable t);
}
