/*
 * Process-wide singleton that merges activity updates from the Play services client with results
 * pushed through onNextActivity into one observable. getInstance creates it on first use with
 * double-checked locking, so the Context of that first call is the one kept and later contexts are
 * ignored. The merged stream is built once, so all observers share it, and connection suspended or
 * failed errors end it with completion rather than an error.
 */
package de.meldalio.collect.android.collector.context.usecase.activityrecognition;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;

import de.meldalio.collect.android.collector.common.exceptions.ConnectionFailedException;
import de.meldalio.collect.android.collector.common.exceptions.ConnectionSuspendedException;

import java.util.List;

import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.subjects.Subject;
import io.reactivex.subjects.PublishSubject;

public class ActivityRecognitionController {

    /**
     * volatile so a thread skipping the synchronized block never sees a partly constructed
     * instance.
     */
    private static volatile ActivityRecognitionController mActivityRecognitionControllerInstance;

    private final Observable<List<DetectedActivity>> mDetectedActivityObservable;

    private final Subject<List<DetectedActivity>> mDetectedActivitySubject;

    private ActivityRecognitionController(@NonNull Context context) {
        // The subject must exist before prepareRequest runs, because it is merged there and
        // null-checked first.
        mDetectedActivitySubject = PublishSubject.create();
        mDetectedActivityObservable = prepareRequest(context);
    }

    public static ActivityRecognitionController getInstance(@NonNull Context context) {
        if (mActivityRecognitionControllerInstance == null) {
            synchronized (ActivityRecognitionController.class) {
                if (mActivityRecognitionControllerInstance == null) {
                    mActivityRecognitionControllerInstance = new ActivityRecognitionController(context);
                }
            }
        }
        return mActivityRecognitionControllerInstance;
    }

    private Observable<List<DetectedActivity>> prepareRequest(final Context context) {
        final Observable<List<DetectedActivity>> activitiesRx = RxActivityUpdateReceiver.create(context);
        ObjectHelper.requireNonNull(mDetectedActivitySubject, "other is null");
        // client updates and pushed results in one stream; connection problems end it quietly
        return Observable.merge(activitiesRx, mDetectedActivitySubject)
                .onErrorResumeNext((io.reactivex.functions.Function<Throwable, ObservableSource<List<DetectedActivity>>>) ActivityRecognitionController::resumeWithError);
    }

    @NonNull
    private static <T> ObservableSource<T> resumeWithError(Throwable throwable) throws Exception {
        // Only these two connection exceptions are swallowed; e.g. a ConnectionFailedException
        // completes the stream quietly, while an IllegalStateException is passed on as an error.
        if (throwable instanceof ConnectionSuspendedException || throwable instanceof ConnectionFailedException) {
            return Observable.empty();
        } else {
            return Observable.error(throwable);
        }
    }

    public Observable<List<DetectedActivity>> observeDetectedActivity() {
        return mDetectedActivityObservable;
    }

    /**
     * Null results are dropped; otherwise the probable activities go to current subscribers of the
     * merged stream only, since a PublishSubject keeps nothing for later ones.
     */
    void onNextActivity(ActivityRecognitionResult result) {
        if (result != null) {
            mDetectedActivitySubject.onNext(result.getProbableActivities());
        }
    }

}
