package app.core;

import com.meldalio.oneapp.apprating.api.request.SendFeedbackRequest;

@Api
public interface FeedbackApi {
    /**
     * Sends the request body to feedbacks/, with the profile id as the profileId request
     * parameter.
     */
    @Endpoint(path = "feedbacks/")
    CmsDictionary sendFeedback(@Body SendFeedbackRequest request, @RequestParam(name = "profileId") String profileId);
}
