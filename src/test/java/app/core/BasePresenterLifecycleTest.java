/*
 * Drives a presenter through a hand-fed lifecycle stream and records which callbacks run, then
 * checks that destroying the interactor disposes what it tracked. The two recording subclasses
 * expose what the test needs: the interactor adds disposables to its composite, and the presenter
 * logs each lifecycle call.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * The rules the MVP screens rest on: a presenter follows its host's lifecycle stream until
 * DESTROY, gets to know its interactor, and destroying the interactor disposes what it subscribed.
 */
public class BasePresenterLifecycleTest {

    static final class RecordingInteractor extends AbstractInteractor<Object> {
        Disposable track(Disposable disposable) {
            // Adding to mCompositeDisposable ties the disposable to the interactor, so
            // destroyInteractor disposes it.
            mCompositeDisposable.add(disposable);
            return disposable;
        }
    }

    static final class RecordingPresenter extends BasePresenter<Object, MvpRouter, RecordingInteractor> {
        final List<String> calls = new ArrayList<>();

        RecordingPresenter(RecordingInteractor interactor) {
            super(new Object(), interactor);
        }

        @Override
        public void onCreate() {
            calls.add("create");
        }

        @Override
        public void onResume() {
            calls.add("resume");
        }

        @Override
        public void onDestroy() {
            // Calls super first, so the base class's destroy handling still runs before the event
            // is recorded.
            super.onDestroy();
            calls.add("destroy");
        }
    }

    @Test
    public void presenterFollowsLifecycleUntilDestroyAndDestroysInteractor() {
        final RecordingInteractor interactor = new RecordingInteractor();
        final RecordingPresenter presenter = new RecordingPresenter(interactor);
        final PublishSubject<LifecycleEvent> lifecycle = PublishSubject.create();

        // Constructing the presenter has already linked it to the interactor.
        assertSame(presenter, interactor.getPresenter());
        presenter.bindToLifecycle(lifecycle);
        lifecycle.onNext(LifecycleEvent.CREATE);
        lifecycle.onNext(LifecycleEvent.RESUME);
        lifecycle.onNext(LifecycleEvent.DESTROY);
        // This CREATE after DESTROY must not reach the presenter: the call list stays at three
        // entries and the stream has no observers left.
        lifecycle.onNext(LifecycleEvent.CREATE);

        assertEquals(List.of("create", "resume", "destroy"), presenter.calls);
        assertFalse(lifecycle.hasObservers());

        final Disposable loading = interactor.track(Disposables.empty());
        presenter.destroyInteractor();
        assertTrue(loading.isDisposed());
    }
}
