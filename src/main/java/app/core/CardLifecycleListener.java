package app.core;

/**
 * The host of a screen lock card, handed to the card as its listener.
 */
public interface CardLifecycleListener {
}
