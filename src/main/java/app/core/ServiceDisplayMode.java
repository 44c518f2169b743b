package app.core;

/** How the service screen shows a service: with its actions, or to read only. */
public enum ServiceDisplayMode {
    MANAGE,
    READ_ONLY
}
