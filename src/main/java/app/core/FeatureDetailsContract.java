/*
 * Ties the feature details view to its presenter. When the screen is created, the presenter sets
 * the view's loading state, status and read-more link. Each click handler first has the view
 * record its tracking event and then routes.
 */
package app.core;

import com.meldalio.oneapp.seamlessconnectivityinterface.cms.IExternalLink;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.SC.ISeamlessConnectivity;

/** The seamless connectivity feature details screen: the eligible call to action or the ineligible info. */
public final class FeatureDetailsContract {

    private FeatureDetailsContract() {
    }

    public interface View extends MvpView<Presenter> {
        /**
         * Set to true before the status and link are shown and back to false right after, both
         * within onCreate.
         */
        void setLoading(boolean loading);

        void showStatus(ISeamlessConnectivity.Status status);

        void setReadMoreLink(IExternalLink externalLink);

        void trackMoreDetailClick();

        void trackConnectClick();

        void trackNextClick();
    }

    public interface Presenter extends MvpPresenter {
        void onConnectClick();

        void onNextClick();

        void onReadMoreClick(String url);
    }
}
