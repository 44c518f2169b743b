/*
 * Retrofit-style API whose single call posts a feedback request body to the feedbacks endpoint,
 * with a profileId parameter, and completes without a result.
 */
package app.core;

import com.meldalio.oneapp.apprating.api.request.SendFeedbackRequest;
import io.reactivex.Completable;
import retrofit2.http.Body;

@Api
public interface FeedbackApi {
    @Endpoint(path = "feedbacks/")
    Completable sendFeedback(@Body SendFeedbackRequest request, @RequestParam(name = "profileId") String profileId);
}
