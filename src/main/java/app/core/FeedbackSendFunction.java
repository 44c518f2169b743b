/*
 * RxJava function that takes a profile id and returns the Completable from sending the stored
 * request through the repository's API. The input must be a String, or the cast throws
 * ClassCastException.
 */
package app.core;

import io.reactivex.functions.Function;

import com.meldalio.oneapp.apprating.api.request.SendFeedbackRequest;

public final class FeedbackSendFunction implements Function {
    private final FeedbackRepository repository;
    private final SendFeedbackRequest request;

    public FeedbackSendFunction(FeedbackRepository repository, SendFeedbackRequest request) {
        this.repository = repository;
        this.request = request;
    }

    @Override
    public final Object apply(Object obj) {
        return this.repository.apiInterface.sendFeedback(this.request, (String) obj);
    }
}
