package app.core;

import android.widget.RemoteViews;

import com.meldalio.oneapp.seamlessconnectivityinterface.cms.IExternalLink;

/**
 * The contract of a widget: the technical details screen's widget (its view and presenter) and the
 * router of the home-screen widget (WidgetBroadcaster).
 */
public final class WidgetContract {

    private WidgetContract() {
    }

    /** The technical details widget: its host screen and the CMS's technical details link. */
    public interface WidgetView extends MvpView<WidgetPresenterContract> {
        void setHostView(TechnicalDetailsHostView hostView);

        TechnicalDetailsHostView getHostView();

        void setSCTechnicalDetails(IExternalLink technicalDetails);
    }

    /** Follows the host's lifecycle and opens the link's URL. */
    public interface WidgetPresenterContract extends MvpPresenter {
    }

    /** Sends the home-screen widget's broadcasts. */
    public interface WidgetRouter extends MvpRouter {
        void broadcastUpdate(String accountId);

        void broadcastRemoteViews(String stateId, RemoteViews view);

        void broadcastRemoteViewsRefresh(String stateId, RemoteViews view);

        void broadcastReset();

        void broadcastClose();
    }
}
