/*
 * Exposes a single ConnectionSteeringImpl through the holder idiom. Holder is only initialized on
 * the first api() call, and JVM class initialization makes that creation happen once, even across
 * threads.
 */
package de.meldalio.android.connectivitymanagement;

public final class ConnectionSteering {

    private ConnectionSteering() {
        // Throwing here blocks instantiation even through reflection.
        throw new AssertionError("No instances.");
    }

    public static ConnectionSteeringApi api() {
        return Holder.INSTANCE;
    }

    static class Holder {

        private static final ConnectionSteeringApi INSTANCE = new ConnectionSteeringImpl();

        private Holder() {
        }
    }
}
