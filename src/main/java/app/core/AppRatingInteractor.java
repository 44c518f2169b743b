package app.core;

import com.meldalio.oneapp.appratinginterface.cms.IAppRatingSettings;

/**
 * Gives the app rating settings of the current CMS configuration.
 */
public class AppRatingInteractor {

    private final NetworkSettings cmsDataManager;

    public AppRatingInteractor(NetworkSettings cmsDataManager) {
        this.cmsDataManager = cmsDataManager;
    }

    public IAppRatingSettings provideAppRatingSettings() {
        return cmsDataManager.getCmsConfig().getModuleMap().getAppRating();
    }
}
