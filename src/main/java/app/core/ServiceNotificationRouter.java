package app.core;

import android.content.Context;

import com.meldalio.oneapp.bannerinterface.ServiceCmsNotification;
import com.meldalio.oneapp.bannerinterface.ServiceNotification;
import com.meldalio.oneapp.service.data.entities.profile.ManageableAsset;
import com.meldalio.oneapp.serviceinterface.data.IServiceNotification;

/** The service notifications screen's route: a notification's target page. */
public class ServiceNotificationRouter extends BaseRouter {

    public ServiceNotificationRouter(Context context, ServiceBuilder builder) {
        super(context);
    }

    /** A campaign's notification opens its target page; a notification without one leads nowhere. */
    public void openNotification(IServiceNotification notification, ManageableAsset asset) {
        Object related = notification.relatedObject();
        String url = related instanceof ServiceNotification ? ((ServiceNotification) related).getTargetUrl()
                : related instanceof ServiceCmsNotification ? ((ServiceCmsNotification) related).getTargetUrl() : null;
        if (url != null && !url.isEmpty()) {
            openUrl(url);
        }
    }
}
