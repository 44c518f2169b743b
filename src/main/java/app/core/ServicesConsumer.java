/*
 * Applies services stream updates to the widget view in the same way as second-number updates. The
 * difference is that a success stores the received ValueAddedService on the ServiceAndVasInfo
 * found in widget preferences for the item's key.
 */
package app.core;

import com.meldalio.oneapp.appwidgetinterface.data.entity.ServiceAndVasInfo;
import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.serviceinterface.data.entities.service.ValueAddedService;

import io.reactivex.functions.Consumer;

final class ServicesConsumer implements Consumer {

    private final BillSeparatorWidgetPresenterImpl presenter;

    public ServicesConsumer(BillSeparatorWidgetPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object response) {
        // The consumer is raw, so each emitted item is cast to StreamData; the key it carries
        // selects which widget state changes.
        StreamData streamData = (StreamData) response;
        switch (streamData.getStatus()) {

            case LOADING:
                presenter.mPresenter.showLoadingState(streamData.getKey());
                break;
            case SUCCESS:
                ServiceAndVasInfo serviceAndVasInfo = presenter.widgetPreferences.getServicesWithSeparatorIdList(streamData.getKey());
                // If no entry is stored, the success is skipped, and the view keeps whatever state
                // it last received for that key, such as loading.
                if (serviceAndVasInfo != null) {
                    serviceAndVasInfo.setValueAddedService((ValueAddedService) streamData.getData());
                    presenter.mPresenter.showVasUpdated(serviceAndVasInfo);
                    presenter.mPresenter.showServiceState(streamData.getKey(), serviceAndVasInfo);
                }

                break;
            case ERROR:
                presenter.mPresenter.showErrorState(streamData.getKey());
                break;
        }
    }

}
