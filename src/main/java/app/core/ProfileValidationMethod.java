package app.core;

/**
 * How the profile setup validates the user: by e-mail, or else by the user name.
 */
public enum ProfileValidationMethod {
    EMAIL
}
