// Stand-in for the one class of Room's RxJava 2 support (androidx.room:room-rxjava2, not served by the registry here) that the SDKs use.
package androidx.room;

/** A query that must return a row returned none. */
public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
