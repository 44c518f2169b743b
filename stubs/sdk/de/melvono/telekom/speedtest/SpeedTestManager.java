// Stand-in for the vendor speed-test engine (not served by any registry): the members the data-collection SDK calls, measuring for real against a server on this machine.
package de.melvono.telekom.speedtest;

import android.net.Network;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/** Runs the engine's tests and keeps their handles and subscriptions, by test id. */
public class SpeedTestManager {

    public enum Direction { DOWNLOAD, UPLOAD }

    public enum CompletionStatus { FINISHED, CANCELLED, TIMEOUT, FAILED }

    /** The id of the test being started; its handle and subscription are kept under it. */
    public volatile String currentId;
    public final List<TestHandle> activeTasks = new CopyOnWriteArrayList<>();
    /** The same handles, under the name the test objects read. */
    public final List<TestHandle> scanTasks = activeTasks;
    public final Map<String, Disposable> testDisposables = new ConcurrentHashMap<>();
    public final Map<String, Disposable> scanDisposables = testDisposables;
    public final Map<String, Disposable> scanSubscriptions = new ConcurrentHashMap<>();
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();
    public final CompositeDisposable disposables = compositeDisposable;

    /** Starts a TCP transfer on the io scheduler; the subscriber runs the task and reports to the config's listener. */
    public void startTransfer(Network network, TcpTestConfig config, TransferConfigurator configurator, TransferSubscriber subscriber) {
        configurator.configure();
        run(subscriber.handle(currentId), () -> subscriber.run());
    }

    /** Starts a short transfer that stops at the config's duration or size limit. */
    public void startFlashTransfer(Network network, TcpTestConfig config, TransferTask task, Direction direction) {
        TransferSubscriber subscriber = new TransferSubscriber(this, config, network, direction, task);
        subscriber.flash = true;
        run(subscriber.handle(currentId), () -> subscriber.run());
    }

    private void run(TestHandle handle, Runnable body) {
        String id = currentId;
        activeTasks.add(handle);
        Disposable disposable = Observable.fromCallable(() -> {
            body.run();
            return Boolean.TRUE;
        }).subscribeOn(Schedulers.io()).subscribe(done -> activeTasks.remove(handle), error -> activeTasks.remove(handle));
        if (id != null) {
            scanSubscriptions.put(id, disposable);
        }
        compositeDisposable.add(disposable);
    }

    public static void reportError(TestListener listener, Throwable throwable, int statusCode) {
        if (listener != null) {
            listener.onError(throwable, new TestFailure(statusCode));
        }
    }
}
