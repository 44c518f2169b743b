package app.core;

import io.reactivex.subjects.Subject;

/**
 * The view and presenter of a retryable error screen.
 */
public final class MvpContract {

    private MvpContract() {
    }

    /**
     * The screen: shows a state (1 error shown, 2 retrying), returns a result to the screen that
     * opened it and names that screen (the host) by the identifier it was opened with.
     */
    public interface ContractView<P extends ContractPresenter> extends MvpView<P> {
        String getHost();

        void setState(int state);

        void setResult(int result);

        void finish();
    }

    /**
     * Retry and dismiss signals go out through the subjects the screen was given.
     */
    public interface ContractPresenter extends MvpPresenter {
        void setRetrySubject(Subject<Object> retry);

        void setDismissSubject(Subject<Object> dismiss);

        void onError(Throwable error);

        void onTimeout();

        void onSuccess();

        void onRetry();

        void logError(Throwable error);
    }
}
