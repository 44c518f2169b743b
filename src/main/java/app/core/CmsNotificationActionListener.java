/*
 * Completion listener for a ServiceDetailNotificationItemView; when completion fires, it passes
 * the captured presenter and ServiceCmsNotification to ServiceDetailPresenter.access$6000.
 */
package app.core;

import com.meldalio.oneapp.bannerinterface.ServiceCmsNotification;
import com.meldalio.oneapp.service.elements.ServiceDetailNotificationItemView;

final class CmsNotificationActionListener implements ServiceDetailNotificationItemView.OnCompleteListener {

    /**
     * Fixed at construction, so each listener instance stays tied to one notification for its
     * whole life.
     */
    private final ServiceCmsNotification notification;

    private final ServiceDetailPresenter presenter;

    public CmsNotificationActionListener(ServiceDetailPresenter serviceDetailPresenter,
            ServiceCmsNotification cmsNotification) {
        presenter = serviceDetailPresenter;
        notification = cmsNotification;
    }

    @Override
    public void onComplete() {
        ServiceDetailPresenter.access$6000(presenter, notification);
    }

}
