package de.meldalio.android.connectivitymanagement.exceptions;

/**
 * Connection steering was used before it was initialized, or after it was torn down.
 */
public class InvalidConnectionSteeringState extends IllegalStateException {
    public InvalidConnectionSteeringState() {
        super("Invalid connection steering state! Make sure connection steering was initialized.");
    }

    public InvalidConnectionSteeringState(final String s) {
        super(s);
    }
}
