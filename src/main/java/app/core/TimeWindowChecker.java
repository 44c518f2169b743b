/*
 * Contract for checking a timestamp given in seconds.
 */
package app.core;

public interface TimeWindowChecker {

    boolean check(long timestampSeconds);
}
