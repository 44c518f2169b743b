/*
 * Wraps the top-up backend's REST interface. The constructor passes the factory, the response
 * handler, the factory's base URL and TopUpApiInterface.class to ApiClient. Each method passes its
 * arguments unchanged to the inherited apiInterface and returns its Single as is, with no
 * scheduling or mapping here, so callers choose the threads and handle errors.
 */
package app.core;

import com.meldalio.oneapp.topup.data.entity.recurring.RecurringTopUp;

import java.util.List;

import io.reactivex.Single;

/**
 * The top-up backend's client: its REST interface on the backend's base URL.
 */
public class TopUpRequest extends ApiClient<TopUpApiInterface> {

    public TopUpRequest(ApiClientFactory apiClientFactory, RemoteApi.ApiResponseHandler responseHandler) {
        // The base URL is taken from the same factory that builds the client.
        super(apiClientFactory, responseHandler, apiClientFactory.getBaseUrl(), TopUpApiInterface.class);
    }

    public Single<TopUpHistoryContact> getHistoryContact(String id) {
        return apiInterface.getHistoryContact(id);
    }

    public Single<List<RecurringTopUp>> getRecurringTopUps(boolean refresh) {
        return apiInterface.getRecurringTopUps(refresh);
    }

    public Single<WalletTopUp> getWalletTopUp(String id) {
        return apiInterface.getWalletTopUp(id);
    }

    public Single<List<ExpiringProduct>> getExpiringProducts(boolean refresh) {
        return apiInterface.getExpiringProducts(refresh);
    }

    /**
     * The three booleans go through in this order (refresh, recurring, oneTime), and swapping two
     * of them at a call site still compiles.
     */
    public Single<HistoryPage> getTopUpHistory(int page, boolean refresh, boolean recurring, boolean oneTime) {
        return apiInterface.getTopUpHistory(page, refresh, recurring, oneTime);
    }

    public Single<TopUpContact> getTopUpDetails(String id) {
        return apiInterface.getTopUpDetails(id);
    }
}
