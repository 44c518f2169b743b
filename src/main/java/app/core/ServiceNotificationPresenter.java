/*
 * On creation, copies the view's notifications, sorts them by priority with the highest first,
 * wraps each one as a list item with the notification row's view type, and adds them all to the
 * view in one call. A tap passes the notification and the view's manageable asset to the router.
 */
package app.core;

import com.meldalio.oneapp.serviceinterface.data.IServiceNotification;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The service notifications screen's presenter: lists the service's notifications, the highest
 * priority first; a tapped one is handed to the router.
 */
public class ServiceNotificationPresenter extends BasePresenter<ServiceNotificationContract.View, ServiceNotificationRouter, Object>
        implements ServiceNotificationContract.Presenter {

    /** The notification row's layout (the adapter's view type). */
    public static final int NOTIFICATION_ROW = R.layout.partial_item_service_notification;

    public ServiceNotificationPresenter(ServiceNotificationContract.View view, ServiceNotificationRouter router) {
        super(view, router, null);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Sorting this copy leaves the view's own list in its original order.
        List<IServiceNotification> notifications = new ArrayList<>(mView.getServiceNotifications());
        // Comparing b to a sorts in descending order, so priorities 1, 5, 3 come out as 5, 3, 1.
        // Integer.compare avoids the overflow that subtracting the two values could hit.
        Collections.sort(notifications, (a, b) -> Integer.compare(b.priority(), a.priority()));
        List<ListItem<?>> items = new ArrayList<>();
        for (IServiceNotification notification : notifications) {
            ListItem<IServiceNotification> row = new ListItem<>(notification, false);
            row.setViewType(NOTIFICATION_ROW);
            items.add(row);
        }
        mView.addItems(items);
    }

    @Override
    public void onServiceNotificationClick(IServiceNotification notification) {
        mRouter.openNotification(notification, mView.getManageableAsset());
    }
}
