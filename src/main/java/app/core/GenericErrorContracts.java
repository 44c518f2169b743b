package app.core;

import io.reactivex.subjects.Subject;

/**
 * Contract holds the definitions for generic error view
 */
public final class GenericErrorContracts {

    /**
     * {@link MvpView VIEW} backed by the {@link GenericErrorPresenter}.
     */
    public interface GenericErrorView<T extends GenericErrorPresenter> extends MvpView<T> {
        Class getActivityClass();

        /**
         * Called after setResult on success.
         */
        void finish();

        /**
         * The presenter passes 1 on start and on each error, and 2 on retry.
         */
        void setState(int state);

        /**
         * setProgressVisible passes its flag here and the opposite to setContentVisible.
         */
        void setLoadingVisible(boolean visible);

        void setContentVisible(boolean visible);

        /**
         * Receives RESULT_OK on success and RESULT_CANCELED on timeout.
         */
        void setResult(int result);
    }

    /**
     * Can be used to define action to be done when action button is pressed
     */
    public interface GenericErrorPresenter extends MvpPresenter {

        /**
         * Uses {@link Subject#onNext(Object)} to set the result
         */
        void setRetrySubject(Subject<Object> retry);

        /**
         * Uses {@link Subject#onNext(Object)} to set the result
         */
        void setCloseSubject(Subject<Object> close);

        /**
         * Response to an error event.
         */
        void onError(Throwable error);

        /**
         * Response to an timeout event.
         */
        void onTimeout();

        /**
         * Response to an successful retry attempt
         */
        void onSuccess();

        /**
         * Can be used to show and hide the progress on request.
         */
        void setProgressVisible(boolean enabled);

        /**
         * Called when the user retries.
         */
        void onRetry();
    }
}
