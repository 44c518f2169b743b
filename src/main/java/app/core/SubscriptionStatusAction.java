package app.core;

/**
 * What a caller of the default payment method screen asks to be done with its subscription's
 * status; the screen hands it back through its view.
 */
public interface SubscriptionStatusAction extends java.io.Serializable {
}
