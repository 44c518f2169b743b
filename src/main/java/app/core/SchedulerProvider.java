package app.core;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The schedulers the app's streams run on, under the names the code asks for them: the IO
 * scheduler for work, the computation scheduler for timers, the main thread for results.
 */
public final class SchedulerProvider {

    private SchedulerProvider() {
    }

    public static Scheduler io() {
        return Schedulers.io();
    }

    public static Scheduler ioScheduler() {
        return Schedulers.io();
    }

    public static Scheduler getIoScheduler() {
        return Schedulers.io();
    }

    public static Scheduler ioThread() {
        return Schedulers.io();
    }

    public static Scheduler background() {
        return Schedulers.io();
    }

    public static Scheduler backgroundThread() {
        return Schedulers.io();
    }

    public static Scheduler subscribeScheduler() {
        return Schedulers.io();
    }

    public static Scheduler scheduler() {
        return Schedulers.io();
    }

    public static Scheduler getScheduler() {
        return Schedulers.io();
    }

    public static Scheduler defaultScheduler() {
        return Schedulers.io();
    }

    public static Scheduler getDefault() {
        return Schedulers.io();
    }

    public static Scheduler get() {
        return Schedulers.io();
    }

    public static Scheduler provide() {
        return Schedulers.io();
    }

    public static Scheduler instance() {
        return Schedulers.io();
    }

    public static Scheduler create() {
        return Schedulers.io();
    }

    public static Scheduler computation() {
        return Schedulers.computation();
    }

    public static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }

    public static Scheduler main() {
        return AndroidSchedulers.mainThread();
    }

    public static Scheduler uiScheduler() {
        return AndroidSchedulers.mainThread();
    }

    public static Scheduler getUIScheduler() {
        return AndroidSchedulers.mainThread();
    }

    public static Scheduler observeScheduler() {
        return AndroidSchedulers.mainThread();
    }
}
