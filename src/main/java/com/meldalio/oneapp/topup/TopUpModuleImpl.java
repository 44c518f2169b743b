package com.meldalio.oneapp.topup;

import android.content.Context;
import android.content.Intent;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.topup.components.selectamount.SelectAmountView;
import com.meldalio.oneapp.topup.components.topuplanding.TopUpLandingFragment;
import com.meldalio.oneapp.topup.components.topuplanding.cards.historycard.HistoryCardAdapter;
import com.meldalio.oneapp.topupinterface.TopUpModule;

import java.util.List;

import app.core.ApiClient;
import app.core.ApiClientFactory;
import app.core.BaseHomeFragment;
import app.core.HistoryCardPresenter;
import app.core.LanguageService;
import app.core.OfferStreamService;
import app.core.RemoteApi;
import app.core.SelectAmountPresenter;
import app.core.TopUpApiService;
import app.core.TopUpManager;
import app.core.TopUpOffer;
import app.core.TopUpRepository;
import app.core.TopUpRequest;
import app.core.TopUpScreens;
import app.core.TopUpStreams;
import app.core.TopUpViewBuilder;

/**
 * The top-up area's builder: its backend clients, its repository and streams, the presenters of
 * its views, and its screens as the other areas see them (TopUpScreens: the landing tab, a history
 * entry's details, the top-up payment).
 */
public class TopUpModuleImpl implements TopUpModule, TopUpScreens, TopUpViewBuilder {

    static final String HISTORY_DETAILS = "com.meldalio.oneapp.topup.components.historydetails.HistoryDetailsActivity";
    static final String TOP_UP_HOST = "com.meldalio.oneapp.payment.components.topuphost.TopUpHostActivity";
    public static final String EXTRA_ID = "TopUpScreens.ID";
    /** The number of the top-up payment's service, as the top-up services' search names it. */
    public static final String EXTRA_NUMBER = "TopUpScreens.NUMBER";

    private final TopUpClient client;
    private final LanguageService languageService;
    private final TopUpStreams streams = new TopUpStreams();
    private final TopUpRepository repository;

    public TopUpModuleImpl(ApiClientFactory apiClientFactory, RemoteApi.ApiResponseHandler responseHandler, LanguageService languageService) {
        this.client = new TopUpClient(apiClientFactory, responseHandler);
        this.languageService = languageService;
        this.repository = new TopUpRepository(new TopUpRequest(apiClientFactory, responseHandler), streams);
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

    /**
     * Gives the history card its presenter, which loads the history through the repository.
     */
    @Override
    public void attachView(HistoryCardAdapter historyCardAdapter) {
        new HistoryCardPresenter(historyCardAdapter, repository, streams, this);
    }

    /** What the recurring top-ups' presenter reads besides the repository (set by the component). */
    public app.core.PaymentSettings paymentSettings;
    public app.core.AnalyticsTracker analyticsTracker;
    public app.core.FeatureManager featureManager;

    /**
     * Gives the recurring top-ups card its presenter, which loads them through the repository
     * (GET topup/recurring). A row's details and the contextual help are not in the tree: no
     * router and no help navigator.
     */
    @Override
    public void attachView(com.meldalio.oneapp.topup.components.topuplanding.cards.recurringcard.RecurringCardAdapter recurringCardAdapter) {
        recurringCardAdapter.setPresenter(new app.core.RecurringPresenterImpl(recurringCardAdapter,
                new app.core.BaseRecurringPresenter(repository, new app.core.RecurringStore(() -> repository)), null,
                languageService, new app.core.DateFormatUtil(languageService), paymentSettings, analyticsTracker, featureManager, null));
    }

    @Override
    public Intent createDetailIntent(Context context, String id) {
        return new Intent().setClassName(context, HISTORY_DETAILS).putExtra(EXTRA_ID, id);
    }

    @Override
    public Intent createPaymentIntent(Context context, String id) {
        return new Intent().setClassName(context, TOP_UP_HOST).putExtra(EXTRA_ID, id);
    }

    /** The home screen's top-up tab. */
    @Override
    public BaseHomeFragment getPaymentHandler() {
        return new TopUpLandingFragment();
    }

    @Override
    public TopUpManager getTopUpManager() {
        return repository;
    }

    /** A product's offers: the repository loads them, the products stream carries them. */
    @Override
    @SuppressWarnings("unchecked")
    public OfferStreamService getOfferStreamService() {
        return (id, refresh) -> {
            repository.setTopUpRepeatable(id, refresh);
            return streams.productsStream
                    .ofType(StreamData.class)
                    .filter(data -> id.equals(data.getMeta()))
                    .map(data -> (StreamData<List<TopUpOffer>>) data);
        };
    }

    /** A history entry's details, as loading, data or error: the repository loads them. */
    @SuppressWarnings("unchecked")
    public io.reactivex.Observable<StreamData<app.core.TopUpContact>> getTopUpDetails(String id) {
        io.reactivex.Observable<StreamData<app.core.TopUpContact>> details = streams.topUpDetailsStream
                .ofType(StreamData.class)
                .filter(data -> id.equals(data.getMeta()))
                .map(data -> (StreamData<app.core.TopUpContact>) data);
        repository.loadTopUpDetails(id);
        return details;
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
