package app.core;

/** A screen that logs its name to the analytics when it is shown. */
public interface ScreenNameLogger {
    void logScreenName();
}
