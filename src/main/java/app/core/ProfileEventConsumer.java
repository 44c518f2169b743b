/*
 * Item consumer that casts each value to StreamData and passes it with the stored controller to
 * SupportFormController.access$5400; any other type throws ClassCastException.
 */
package app.core;

import com.meldalio.oneapp.coreinterface.data.StreamData;

final class ProfileEventConsumer implements ItemConsumer {

    private final SupportFormController presenter;

    public ProfileEventConsumer(SupportFormController presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object value) {
        SupportFormController.access$5400(this.presenter, (StreamData) value);
    }
}
