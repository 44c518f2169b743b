/*
 * Completion listener bound to one DetailedProduct; when the notification item view reports
 * completion, it calls ServiceDetailPresenter.access$6900 with the stored presenter and product.
 */
package app.core;

import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;
import com.meldalio.oneapp.service.elements.ServiceDetailNotificationItemView;

final class NotificationCloseListener implements ServiceDetailNotificationItemView.OnCompleteListener {

    /**
     * Set once in the constructor, so every completion passes the same product.
     */
    private final DetailedProduct product;

    private final ServiceDetailPresenter presenter;

    public NotificationCloseListener(ServiceDetailPresenter serviceDetailPresenter, DetailedProduct juvoProduct) {
        presenter = serviceDetailPresenter;
        product = juvoProduct;
    }

    @Override
    public void onComplete() {
        ServiceDetailPresenter.access$6900(presenter, product);
    }

}
