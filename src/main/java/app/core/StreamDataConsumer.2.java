package app.core;

import com.meldalio.oneapp.coreinterface.data.StreamData;

import app.core.mvg;

/**
 * Casts each emission to StreamData; any other type throws ClassCastException before reaching the
 * presenter.
 */
final class StreamDataConsumer implements mvg {

    private final ServiceDetailPresenter presenter;

    public StreamDataConsumer(ServiceDetailPresenter serviceDetailPresenter) {
        presenter = serviceDetailPresenter;
    }

    @Override
    public void accept(Object streamData) {
        ServiceDetailPresenter.access$5500(presenter, (StreamData) streamData);
    }
}
