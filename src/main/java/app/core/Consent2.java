package app.core;

/**
 * An item the app lists for the user to choose: a consent, a service or a shortcut.
 */
public class Consent2 {
}
