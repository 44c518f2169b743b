/*
 * Click listener bound to one ServiceCmsNotification and one product code; any click, whatever the
 * view, calls ServiceDetailPresenter.access$5800 with the presenter, the notification and the
 * code.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.bannerinterface.ServiceCmsNotification;

final class CmsNotificationClickListener implements View.OnClickListener {

    private final ServiceCmsNotification notification;

    private final ServiceDetailPresenter presenter;

    /**
     * Product code captured alongside the notification and forwarded unchanged on every click.
     */
    private final String product;

    public CmsNotificationClickListener(ServiceDetailPresenter serviceDetailPresenter, ServiceCmsNotification cmsNotification,
            String productCode) {
        presenter = serviceDetailPresenter;
        notification = cmsNotification;
        product = productCode;
    }

    @Override
    public void onClick(View view) {
        ServiceDetailPresenter.access$5800(presenter, notification, product);
    }

}
