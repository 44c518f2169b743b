/*
 * Groups the interfaces that link the parts of the notification details screen. View2 is the side
 * the interactor reports to and the source of the stream composer. Presenter is the screen side,
 * which exposes refresh and CTA handling. Interactor takes the notification id, and Navigator
 * starts activities. The contract also defines the extras key used to return a notification id.
 */
package app.core;

import android.content.Intent;

import com.moe.pushlibrary.models.PromotionalMessage;
import com.meldalio.oneapp.notification.components.moenotificationdetails.MoeNotificationDetailsActivity;
import com.meldalio.oneapp.notification.data.entity.CtaAction;

public final class NotificationDetailsContract {

    public interface View2 extends MvpPresenter {

        NetworkErrorComposer getNotificationStream();

        void showLoading();

        void hideLoading();

        boolean isRefreshing();

        void handleCtaAction(CtaAction ctaAction);

        void openUrl(String uri);

        void showError(Throwable error);

        void showContent();
    }

    public interface Presenter extends MvpView<View2> {


        void refresh();

        void performCtaAction(CtaAction ctaAction);

        PromotionalMessage getPromotionalMessage();
    }

    public interface Interactor extends BaseInteractor<View2> {

        /**
         * Takes the id as a long, whereas the inbox interactor keeps its id as a String.
         */
        void setNotificationId(long notificationId);
    }

    public interface Navigator extends MvpRouter {

        void navigateTo(String uri);

        void startActivity(Intent intent);

        void navigateToClass(String className, Object intentTransferData) throws ClassNotFoundException;
    }


    /**
     * The key starts with the details activity's fully qualified class name and ends with
     * ".ResultParamNotificationId", which keeps it apart from extras keys built from other
     * classes.
     */
    public static final String RESULT_PARAM_NOTIFICATION_ID =
            MoeNotificationDetailsActivity.class.getName() + ".ResultParamNotificationId";
}
