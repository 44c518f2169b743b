/*
 * The two kinds of consent the flow can concern: privacy or push notifications.
 */
package app.core;

public enum ConsentType {
    PRIVACY,
    PUSH_NOTIFICATION
}
