package app.core;

/**
 * The analytics labels of the ways a user provides sign-in details.
 */
public enum ValueType {
    social
}
