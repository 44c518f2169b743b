package app.core;

import com.meldalio.oneapp.service.elements.ServiceDetailNotificationItemView;

import app.core.mvg;

/**
 * Casts each emission to a notification item model before handing it to the presenter; other types
 * throw.
 */
final class ServiceNotificationConsumer implements mvg {

    private final ServiceDetailPresenter presenter;

    public ServiceNotificationConsumer(ServiceDetailPresenter serviceDetailPresenter) {
        presenter = serviceDetailPresenter;
    }

    @Override
    public void accept(Object model) {
        ServiceDetailPresenter.access$9000(presenter, (ServiceDetailNotificationItemView.ItemModel) model);
    }

}
