package app.core;

/**
 * Basic interface for Screen Lock widget classes.
 *
 */
public interface ScreenLockCardWidget {
}
