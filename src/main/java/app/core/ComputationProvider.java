package app.core;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/** The scheduler for short background work of the widgets. */
public final class ComputationProvider {
    private ComputationProvider() {
    }

    public static Scheduler computation() {
        return Schedulers.computation();
    }
}
