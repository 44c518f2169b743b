package app.core;

import com.google.gson.Gson;
import com.meldalio.oneapp.core.data.cms.IGlobalSettingsProvider;
import com.meldalio.oneapp.home.components.home.HomeActivity;

public final class HomeActivityInjector implements MembersInjector<HomeActivity> {
    public static void injectGlobalSettingProvider(HomeActivity homeActivity, IGlobalSettingsProvider iGlobalSettingsProvider) {
        homeActivity.mGlobalSettingProvider = iGlobalSettingsProvider;
    }

    public static void injectGson(HomeActivity homeActivity, Gson gson) {
        homeActivity.mGson = gson;
    }

    public static void injectEnvironment(HomeActivity homeActivity, ApiClientFactory apiClientFactory) {
        homeActivity.mEnvironment = apiClientFactory;
    }

    public static void injectHomeBuilder(HomeActivity homeActivity, HomeBuilder homeBuilder) {
        homeActivity.mHomeBuilder = homeBuilder;
    }
}
