/*
 * Logs under one fixed tag with a message prefix. The constructor stores the lowest priority that
 * Log.isLoggable accepts for the tag; debug checks that level, while error always logs.
 */
package app.core;

import android.util.Log;

public final class TaggedLogger {

    private final LogHelper helper;

    private final int level;

    private final String messagePrefix;

    private final String tag;

    /**
     * The varargs are ignored and the prefix is empty.
     */
    public TaggedLogger(String tag, String... args) {
        this(tag, "");
    }

    private TaggedLogger(String tag, String messagePrefix) {
        this.messagePrefix = messagePrefix;
        this.tag = tag;
        this.helper = new LogHelper(tag);
        // lowest log level that is enabled for the tag
        int level = Log.VERBOSE;
        // For example, if only WARN and above pass, level ends at WARN and debug is skipped.
        while (Log.ASSERT >= level && !Log.isLoggable(tag, level)) {
            level++;
        }
        this.level = level;
    }

    public final void debug(String message, Object... args) {
        boolean z;
        if (this.level <= Log.DEBUG) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            Log.d(this.tag, this.messagePrefix.concat(message));
        }
    }

    public final void error(String message, Object... args) {
        Log.e(this.tag, this.messagePrefix.concat(message));
    }
}
