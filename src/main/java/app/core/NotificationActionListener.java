/*
 * Completion listener bound to one DetailedProduct; when the notification item view reports
 * completion, it calls ServiceDetailPresenter.access$7100 with the stored presenter and product.
 */
package app.core;

import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;
import com.meldalio.oneapp.service.elements.ServiceDetailNotificationItemView;

final class NotificationActionListener implements ServiceDetailNotificationItemView.OnCompleteListener {

    /**
     * Set once in the constructor, so the same product is passed on every completion.
     */
    private final DetailedProduct product;

    private final ServiceDetailPresenter presenter;

    public NotificationActionListener(ServiceDetailPresenter serviceDetailPresenter, DetailedProduct juvoProduct) {
        presenter = serviceDetailPresenter;
        product = juvoProduct;
    }

    @Override
    public void onComplete() {
        ServiceDetailPresenter.access$7100(presenter, product);
    }

}
