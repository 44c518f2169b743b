/*
 * RxJava consumer that casts each emitted item to ServiceDetailNotificationItemView.ItemModel and
 * passes it, with the stored presenter, to ServiceDetailPresenter.access$9000; other item types
 * throw ClassCastException.
 */
package app.core;

import com.meldalio.oneapp.service.elements.ServiceDetailNotificationItemView;
import io.reactivex.functions.Consumer;

final class ServiceNotificationConsumer implements Consumer {

    private final ServiceDetailPresenter presenter;

    public ServiceNotificationConsumer(ServiceDetailPresenter serviceDetailPresenter) {
        presenter = serviceDetailPresenter;
    }

    @Override
    public void accept(Object model) {
        ServiceDetailPresenter.access$9000(presenter, (ServiceDetailNotificationItemView.ItemModel) model);
    }

}
