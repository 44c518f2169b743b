package app.core;

import io.reactivex.Observable;

/**
 * Presenter side of an MVP screen: follows the host's lifecycle events and owns the interactor.
 */
public interface MvpPresenter {

    void bindToLifecycle(Observable<LifecycleEvent> lifecycle);

    void destroyInteractor();

    void checkPasscodeNeeded();

    boolean isScreenshotOrRecordingDisabled();

    void openUrl(String url);
}
