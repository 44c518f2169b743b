package app.core

import com.meldalio.oneapp.service.data.entities.profile.ManageableAsset
import com.meldalio.oneapp.service.data.entities.service.ServiceOnboarding
import com.meldalio.oneapp.serviceinterface.data.HgwServiceMeta
import com.meldalio.oneapp.serviceinterface.data.IServiceNotification

/**
 * Groups the view and presenter interfaces for a service notification; the class itself holds no
 * state.
 */
class ServiceNotificationContract {
    /** The list of a service's notifications (ServiceNotificationActivity). */
    interface View : MvpView<Presenter> {
        fun getServiceNotifications(): List<IServiceNotification>
        fun getManageableAsset(): ManageableAsset
        fun addItems(items: MutableList<out ListItem<*>>?)
        fun addItem(item: ListItem<*>?)
    }

    interface Presenter : MvpPresenter {
        fun onServiceNotificationClick(notification: IServiceNotification)
    }

    interface NotificationView : MvpView<NotificationPresenter> {
        fun setMoreCount(notificationsCount: Int)
        fun setSubtitle(subtitle: String)
        fun getAsset(): ManageableAsset
        /**
         * Display a notification
         * @param title notification title
         * @param description notification body
         * @param iconUrl url of icon to display in notification
         */
        fun showNotification(title: CharSequence,
                             subtitle: CharSequence,
                             priority: Int, description: CharSequence? = null,
                             iconUrl: String? = null, badge: Boolean? = null,
                             onboarding: ServiceOnboarding? = null)
        fun setVisible(visible: Boolean)
        fun showMessage(message: String)
        /**
         * The color is nullable, so a badge can be set with text alone.
         */
        fun setBadge(text: String, color: Int?)
    }
    /**
     * onNotification accepts a null notification, so implementations must handle that case as well
     * as a present one.
     */
    interface NotificationPresenter : MvpPresenter {
        /**
         * Display or update a notification
         * @param notification a new notification to set
         * @param notificationsCount notifications total count
         */
        fun onNotification(notification: IServiceNotification?,
                           notificationsCount: Int,
                           assetId: HgwServiceMeta,
                           badge: Boolean?)

        fun onMessage(message: String)
        fun onClose()
    }
}
