package app.core;

/**
 * The app's own settings that the analytics and the screen lock read; it holds none of its own
 * yet.
 */
public class AppSettings {
}
