/*
 * Groups the interfaces of the notification inbox detail screen. NotificationInboxPresenter
 * implements View2, and InboxInteractor calls back into it through mPresenter. Presenter is the
 * screen that the presenter drives as mView, Router opens links, and InboxInteractor implements
 * Interactor. View2 also supplies the composers that the interactor applies to the notification,
 * action and load streams.
 */
package app.core;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.notification.api.request.ActionRequest;
import com.meldalio.oneapp.notification.api.response.InboxActionResponse;
import com.meldalio.oneapp.notification.data.entity.Action;
import com.meldalio.oneapp.notification.data.entity.Notification;

public final class NotificationInboxContract {

    public interface View2 extends MvpPresenter {


        void hideProgress();

        void finishView();

        void getLabel();

        void showNotification(Notification notification);

        void showMessage(String message);

        void showError(Throwable e);

        void showActionConfirmation(Action action);

        /**
         * The implementation takes the message from the response argument and falls back to
         * successMessage when that message is empty.
         */
        void showActionResult(InboxActionResponse error, String successMessage, Action action);

        void showActionError(Action action, String message);

        String getServiceName();

        NetworkErrorComposer<StreamData<Notification>> getNotificationStream();

        NetworkErrorComposer<InboxActionResponse> getActionResponseStream();

        NetworkErrorComposer getViewContext();

    }

    public interface Presenter extends MvpView<View2> {

        /**
         * The implementation passes the failure message of a failed action request as the second
         * argument.
         */
        void onActionConfirmed(Action action, String errorMessage);

        void onDataLoaded();

        void onLoadingChanged(boolean loading);

        String resolveString(String str);

        void onNotificationLoaded(Notification notification);

        void onActionClicked(Action action);

        void onUrlAction(String successMessage, Action action);

        void finish();

        String getServiceName();
    }

    public interface Router extends MvpRouter {

        void navigateTo(String routeUri);

    }

    public interface Interactor extends BaseInteractor<View2> {

        void performAction(ActionRequest request, String successMessage, Action action);

        void loadNotification(String serviceName);

    }
}
