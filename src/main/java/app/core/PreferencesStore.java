package app.core;

/** The app's stored preferences, as the home screen's builder hands them on. */
public interface PreferencesStore {
}
