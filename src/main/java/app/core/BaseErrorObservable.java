package app.core;

/**
 * Error handling of a stream that opens an error screen. DISMISS is what the error screen sends
 * on its subject when it closes itself.
 */
public class BaseErrorObservable<T> {

    public static final Object DISMISS = new Object();
}
