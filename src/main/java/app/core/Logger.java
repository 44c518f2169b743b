/*
 * Writes log lines to android.util.Log at verbose, debug, info, warn or error priority. Every
 * public form, static or on a Tagged instance, ends in write. That method formats the message,
 * appends any throwable's stack trace and prints the result under the chosen tag. The static forms
 * use DEFAULT_TAG unless a tag is passed, and a Tagged keeps the one tag it was created with.
 */
package app.core;

import android.util.Log;

import java.util.Locale;

/**
 * The app's logger, written to android.util.Log. Messages with arguments are format strings;
 * a message without arguments is logged as it is. tag(...) gives a logger with its
 * own tag; the static methods log under {@link #DEFAULT_TAG}, or under the tag given first in the
 * (tag, message) forms.
 */
public final class Logger {

    public static final String DEFAULT_TAG = "App";

    private Logger() {
    }

    /**
     * Returns a new Tagged on each call, holding only the given tag.
     */
    public static Tagged tag(String tag) {
        return new Tagged(tag);
    }

    // Static forms, default tag.

    public static void v(String message, Object... args) {
        write(Log.VERBOSE, DEFAULT_TAG, null, message, args);
    }

    public static void d(String message, Object... args) {
        write(Log.DEBUG, DEFAULT_TAG, null, message, args);
    }

    /**
     * This two-String overload passes no args, so the message is logged exactly as written even if
     * it holds a percent sign. For example, d("Net", "50%") prints 50% under tag Net.
     */
    public static void d(String tag, String message) {
        write(Log.DEBUG, tag, null, message);
    }

    public static void debug(String message, Object... args) {
        write(Log.DEBUG, DEFAULT_TAG, null, message, args);
    }

    public static void log(String message, Object... args) {
        write(Log.DEBUG, DEFAULT_TAG, null, message, args);
    }

    /**
     * No message is given, so write logs the stack trace on its own.
     */
    public static void log(Throwable throwable) {
        write(Log.DEBUG, DEFAULT_TAG, throwable, null);
    }

    public static void info(String message, Object... args) {
        write(Log.INFO, DEFAULT_TAG, null, message, args);
    }

    public static void info(String tag, String message) {
        write(Log.INFO, tag, null, message);
    }

    public static void logInfo(String message, Object... args) {
        write(Log.INFO, DEFAULT_TAG, null, message, args);
    }

    public static void warn(String message, Object... args) {
        write(Log.WARN, DEFAULT_TAG, null, message, args);
    }

    public static void warn(Throwable throwable) {
        write(Log.WARN, DEFAULT_TAG, throwable, null);
    }

    public static void error(String message, Object... args) {
        write(Log.ERROR, DEFAULT_TAG, null, message, args);
    }

    public static void error(String message, Throwable throwable) {
        write(Log.ERROR, DEFAULT_TAG, throwable, message);
    }

    public static void error(Throwable throwable) {
        write(Log.ERROR, DEFAULT_TAG, throwable, null);
    }

    public static void error(Throwable throwable, String message, Object... args) {
        write(Log.ERROR, DEFAULT_TAG, throwable, message, args);
    }

    /**
     * A logger writing under its own tag.
     */
    public static final class Tagged {

        private final String tag;

        Tagged(String tag) {
            this.tag = tag;
        }

        public void debug(String message, Object... args) {
            write(Log.DEBUG, tag, null, message, args);
        }

        public void info(String message, Object... args) {
            write(Log.INFO, tag, null, message, args);
        }

        public void warn(String message, Object... args) {
            write(Log.WARN, tag, null, message, args);
        }

        public void warn(Throwable throwable, String message, Object... args) {
            write(Log.WARN, tag, throwable, message, args);
        }

        public void error(String message, Object... args) {
            write(Log.ERROR, tag, null, message, args);
        }

        public void error(Throwable throwable, String message, Object... args) {
            write(Log.ERROR, tag, throwable, message, args);
        }
    }

    private static void write(int priority, String tag, Throwable throwable, String message, Object... args) {
        // A null message gives empty text, and a message with no args is kept unformatted.
        // Otherwise the message is formatted with Locale.US, so numbers do not follow the device
        // locale.
        String text = message == null ? "" : args == null || args.length == 0 ? message
                : String.format(Locale.US, message, args);
        if (throwable != null) {
            // With no text the stack trace stands alone; otherwise it follows on a new line. For
            // example, "fail" with a throwable gives "fail", a newline, then the trace.
            text = text.isEmpty() ? Log.getStackTraceString(throwable) : text + '\n' + Log.getStackTraceString(throwable);
        }
        // println takes the priority as an argument, so this one call serves every level.
        Log.println(priority, tag, text);
    }
}
