package app.core;

/**
 * A screen whose content the system may not keep in its recent-apps snapshot or in screenshots.
 */
public interface SecureScreen {
}
