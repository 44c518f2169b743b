/*
 * Routes log calls at five levels to one process-wide LoggerInterface, which supplies both the
 * priority number for each level and the output. Until setLoggerInterface receives a non-null
 * value, every level method does nothing. A logger made with a tag uses that tag as is. The shared
 * logger from getLogger() has no tag and derives one on each call from a class on the call stack.
 */
package de.meldalio.collect.core.logging;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Logger {

    /**
     * Matches one or more trailing $-number suffixes, so a.b.Foo$1$2 becomes a.b.Foo and
     * a.b.Foo$Inner$1 becomes a.b.Foo$Inner.
     */
    private static final Pattern ANONYMOUS_CLASS = Pattern.compile("(\\$\\d+)+$");
    /**
     * The frames above this index include the platform's getStackTrace frames, getTag, the private
     * log method and the public level method. Adding or removing a call layer between a level
     * method and getTag changes which frame's class becomes the tag.
     */
    private static final int CALL_STACK_INDEX = 5;
    /**
     * Shared untagged instance returned by getLogger(); its null tag makes getTag look up a class
     * on the stack at every call.
     */
    private static Logger mLogger = new Logger(null);
    /**
     * Static, so one assignment applies to every Logger, including ones created earlier.
     */
    private static LoggerInterface mLoggerInterface;
    private final String mTag;

    private Logger(String tag) {
        mTag = tag;
    }

    public static Logger getLogger(String tag) {
        return new Logger(tag);
    }

    /**
     * Class.getCanonicalName returns null for anonymous and local classes, so such loggers fall
     * back to the stack-derived tag.
     */
    public static Logger getLogger(Class clazz) {
        return new Logger(clazz.getCanonicalName());
    }

    public static Logger getLogger() {
        return mLogger;
    }

    public static void setLoggerInterface(LoggerInterface loggerInterface) {
        mLoggerInterface = loggerInterface;
    }

    /**
     * Each level method checks for null first because the private log methods call the interface
     * without a check.
     */
    public final void v(String message, Object... args) {
        if (mLoggerInterface != null) {
            log(mLoggerInterface.getVerbosePriority(), message, args);
        }
    }

    public final void v(Throwable t, String message, Object... args) {
        if (mLoggerInterface != null) {
            log(mLoggerInterface.getVerbosePriority(), t, message, args);
        }
    }

    public final void v(Throwable t) {
        if (mLoggerInterface != null) {
            log(mLoggerInterface.getVerbosePriority(), t);
        }
    }

    public final void d(String message, Object... args) {
        if (mLoggerInterface != null) {
            log(mLoggerInterface.getDebugPriority(), message, args);
        }
    }

    public final void d(Throwable t, String message, Object... args) {
        if (mLoggerInterface != null) {
            log(mLoggerInterface.getDebugPriority(), t, message, args);
        }
    }

    public final void d(Throwable t) {
        if (mLoggerInterface != null) {
            log(mLoggerInterface.getDebugPriority(), t);
        }
    }

    public final void i(String message, Object... args) {
        if (mLoggerInterface != null) {
            log(mLoggerInterface.getInfoPriority(), message, args);
        }
    }

    public final void i(Throwable t, String message, Object... args) {
        if (mLoggerInterface != null) {
            log(mLoggerInterface.getInfoPriority(), t, message, args);
        }
    }

    public final void i(Throwable t) {
        if (mLoggerInterface != null) {
            log(mLoggerInterface.getInfoPriority(), t);
        }
    }

    public final void w(String message, Object... args) {
        if (mLoggerInterface != null) {
            log(mLoggerInterface.getWarnPriority(), message, args);
        }
    }

    public final void w(Throwable t, String message, Object... args) {
        if (mLoggerInterface != null) {
            log(mLoggerInterface.getWarnPriority(), t, message, args);
        }
    }

    public final void w(Throwable t) {
        if (mLoggerInterface != null) {
            log(mLoggerInterface.getWarnPriority(), t);
        }
    }

    public final void e(String message, Object... args) {
        if (mLoggerInterface != null) {
            log(mLoggerInterface.getErrorPriority(), message, args);
        }
    }

    public final void e(Throwable t, String message, Object... args) {
        if (mLoggerInterface != null) {
            log(mLoggerInterface.getErrorPriority(), t, message, args);
        }
    }

    public final void e(Throwable t) {
        if (mLoggerInterface != null) {
            log(mLoggerInterface.getErrorPriority(), t);
        }
    }

    private void log(int priority, Throwable t, String message, Object... args) {
        mLoggerInterface.log(getTag(), priority, t, message, args);
    }

    private void log(int priority, String message, Object... args) {
        mLoggerInterface.log(getTag(), priority, message, args);
    }

    private void log(int priority, Throwable t) {
        mLoggerInterface.log(getTag(), priority, t);
    }

    private String getTag() {
        String tag = mTag;

        if (tag == null) {
            // A stack too short to reach the index gives a null tag instead of an out-of-bounds
            // error.
            if (Thread.currentThread().getStackTrace().length <= CALL_STACK_INDEX) {
                return null;
            } else {
                tag = Thread.currentThread().getStackTrace()[CALL_STACK_INDEX].getClassName();
                Matcher matcher = ANONYMOUS_CLASS.matcher(tag);
                if (matcher.find()) {
                    tag = matcher.replaceAll("");
                }
            }
        }

        return tag;
    }
}
