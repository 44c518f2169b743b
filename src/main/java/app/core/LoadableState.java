package app.core;

/**
 * A screen part that loads: its state, which it reports to the listener it registers with.
 */
public interface LoadableState {

    enum State {
        LOADING,
        DONE
    }

    State getState();
}
