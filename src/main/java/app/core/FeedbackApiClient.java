/*
 * API client for FeedbackApi that takes its client config from the same factory it is given, and
 * exposes a ProfileService publicly.
 */
package app.core;

public final class FeedbackApiClient extends ApiClient<FeedbackApi> {

  public final ProfileService store;

  public FeedbackApiClient(RestClientFactory restClientFactory, RemoteApi.ApiResponseHandler responseHandler, ProfileService store) {
    super(restClientFactory, responseHandler, restClientFactory.getClientConfig(), FeedbackApi.class);
    this.store = store;
  }
}
