package app.core;

/** The user's own app settings that the feature's builder takes (nothing reads them yet). */
public class UserSettings {
}
