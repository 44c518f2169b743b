package app.core;

/**
 * The payment backend's client, shared by the payment area's interactors and presenters.
 */
public final class PaymentDataComponent {

    public final ApiClient<PaymentApi> client;

    public PaymentDataComponent(ApiClientFactory apiClientFactory, RemoteApi.ApiResponseHandler responseHandler) {
        client = new ApiClient<PaymentApi>(apiClientFactory, responseHandler, apiClientFactory.getBaseUrl(), PaymentApi.class) {
        };
    }
}
