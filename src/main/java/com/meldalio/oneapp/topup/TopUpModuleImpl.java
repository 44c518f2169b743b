package com.meldalio.oneapp.topup;

import com.meldalio.oneapp.topup.components.selectamount.SelectAmountView;
import com.meldalio.oneapp.topupinterface.TopUpModule;

import app.core.ApiClient;
import app.core.ApiClientFactory;
import app.core.LanguageService;
import app.core.RemoteApi;
import app.core.SelectAmountPresenter;
import app.core.TopUpApiService;

/**
 * The top-up area's builder: its backend client and the presenters of its views.
 */
public class TopUpModuleImpl implements TopUpModule {

    private final TopUpClient client;
    private final LanguageService languageService;

    public TopUpModuleImpl(ApiClientFactory apiClientFactory, RemoteApi.ApiResponseHandler responseHandler, LanguageService languageService) {
        this.client = new TopUpClient(apiClientFactory, responseHandler);
        this.languageService = languageService;
    }

    public TopUpApiService api() {
        return client.api();
    }

    /**
     * Gives the amount step its presenter, which loads the product's offers.
     */
    public void attachView(SelectAmountView view) {
        new SelectAmountPresenter(view, client.api(), languageService);
    }

    static final class TopUpClient extends ApiClient<TopUpApiService> {
        TopUpClient(ApiClientFactory apiClientFactory, RemoteApi.ApiResponseHandler responseHandler) {
            super(apiClientFactory, responseHandler, apiClientFactory.getBaseUrl(), TopUpApiService.class);
        }

        TopUpApiService api() {
            return apiInterface;
        }
    }
}
