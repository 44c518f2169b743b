package de.meldalio.collect.android.trigger.awareness.exceptions;

/** The still-fence could not be registered or removed. */
public class FenceNotRegistered extends Exception {
    public FenceNotRegistered() {
        super("fence not registered");
    }
}
