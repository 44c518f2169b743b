package app.core;

import javax.inject.Provider;

/**
 * What the app component gives the core presenters: the analytics tracker and the API client
 * factory.
 */
public interface CoreComponent {

    Provider<AnalyticsTracker> getAnalyticsProvider();

    ApiClientFactory getApiClientFactory();
}
