package app.core;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Base presenter: holds the view, router and interactor of a screen and turns the host's lifecycle
 * events into the onCreate … onDestroy callbacks.
 *
 * @param <V> the view type
 * @param <R> the router type
 * @param <I> the interactor type
 */
public class BasePresenter<V, R, I> implements MvpPresenter {

    protected V mView;

    protected R mRouter;

    protected I mInteractor;

    /**
     * Subscriptions made by the presenter; cleared in onDestroy.
     */
    protected final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * Subscriptions tied to the lifecycle stream; cleared by detachFromLifecycle.
     */
    protected final CompositeDisposable mLifeCycleCompositeDisposable = new CompositeDisposable();

    /**
     * The lifecycle stream the presenter was bound to, or null before bindToLifecycle.
     */
    protected Observable<LifecycleEvent> mLifecycleObservable;

    public BasePresenter(V view) {
        this(view, null, null);
    }

    /**
     * The second argument is the interactor when it is a {@link BaseInteractor}, else the router.
     */
    @SuppressWarnings("unchecked")
    public BasePresenter(V view, Object routerOrInteractor) {
        this(view, routerOrInteractor instanceof BaseInteractor ? null : (R) routerOrInteractor,
                routerOrInteractor instanceof BaseInteractor ? (I) routerOrInteractor : null);
    }

    @SuppressWarnings("unchecked")
    public BasePresenter(V view, R router, I interactor) {
        mView = view;
        mRouter = router;
        mInteractor = interactor;
        if (interactor instanceof BaseInteractor) {
            ((BaseInteractor<Object>) interactor).setPresenter(this);
        }
    }

    @Override
    public void bindToLifecycle(Observable<LifecycleEvent> lifecycle) {
        mLifecycleObservable = lifecycle;
        if (lifecycle != null) {
            mLifeCycleCompositeDisposable.add(lifecycle.subscribe(this::onLifecycleEvent));
        }
    }

    /**
     * Stops following the lifecycle stream.
     */
    public void detachFromLifecycle() {
        mLifeCycleCompositeDisposable.clear();
    }

    private void onLifecycleEvent(LifecycleEvent event) {
        switch (event) {
            case CREATE:
                onCreate();
                break;
            case START:
                onStart();
                break;
            case RESUME:
                onResume();
                break;
            case PAUSE:
                onPause();
                break;
            case STOP:
                onStop();
                break;
            case DESTROY:
                onDestroy();
                detachFromLifecycle();
                break;
            default:
                break;
        }
    }

    public void onCreate() {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        mCompositeDisposable.clear();
    }

    @Override
    public void destroyInteractor() {
        if (mInteractor instanceof BaseInteractor) {
            ((BaseInteractor<?>) mInteractor).destroy();
        }
    }

    /**
     * Opens the lock screen first when the app is locked, or unused for too long, and a PIN is set.
     */
    @Override
    public void checkPasscodeNeeded() {
        if (mView instanceof MvpView && ServiceLocator.getComponent() instanceof ScreenLockComponent) {
            ((ScreenLockComponent) ServiceLocator.getComponent()).screenLockBuilder()
                    .lockIfInactive(((MvpView<?>) mView).getViewContext());
        }
    }

    @Override
    public boolean isScreenshotOrRecordingDisabled() {
        return false;
    }

    @Override
    public void openUrl(String url) {
        if (mRouter instanceof MvpRouter) {
            ((MvpRouter) mRouter).openUrl(url);
        }
    }

    /**
     * The message of the given error to show, or null when it has none.
     */
    public String getErrorMessage(Throwable throwable) {
        return throwable == null ? null : throwable.getMessage();
    }
}
