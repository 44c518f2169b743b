/*
 * One-method callback that signals completion with no argument and no result.
 */
package app.core;

public interface CompletionCallback {
    void onComplete();
}
