/*
 * A single shared Runnable whose run does nothing; the private constructor keeps INSTANCE the only
 * instance.
 */
package app.core;

final class EmptyRunnable implements Runnable {
    static final Runnable INSTANCE = new EmptyRunnable();

    private EmptyRunnable() {
    }

    @Override
    public final void run() {
    }
}
