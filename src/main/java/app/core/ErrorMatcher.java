package app.core;

/**
 * Tells whether an error handler takes a given error.
 */
public interface ErrorMatcher {

    boolean matches(Throwable throwable);
}
