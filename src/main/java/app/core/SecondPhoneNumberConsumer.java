/*
 * Applies second-number stream updates to the widget view. Loading and error statuses update the
 * state for the item's key. A success merges the received SecondNumberDetailResponse into the
 * ServiceAndVasInfo stored under that key in the widget preferences, then pushes that object to
 * the view.
 */
package app.core;

import com.meldalio.oneapp.appwidgetinterface.data.entity.ServiceAndVasInfo;
import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.serviceinterface.data.entities.service.SecondNumberDetailResponse;

import io.reactivex.functions.Consumer;

final class SecondPhoneNumberConsumer implements Consumer<StreamData> {

    private final BillSeparatorWidgetPresenterImpl presenter;

    public SecondPhoneNumberConsumer(BillSeparatorWidgetPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(
            StreamData secondNumberDetailResponse) {
        // Statuses without a case fall through the switch with no effect.
        switch (secondNumberDetailResponse.getStatus()) {

            case LOADING:
                presenter.mPresenter.showLoadingState(secondNumberDetailResponse.getKey());
                break;
            case SUCCESS:
                ServiceAndVasInfo serviceAndVasInfo = presenter.widgetPreferences.getServicesWithSeparatorIdList(secondNumberDetailResponse.getKey());
                // When no stored info exists for the key, the success is dropped, and neither a
                // state change nor an error reaches the view.
                if (serviceAndVasInfo != null) {
                    serviceAndVasInfo.setSecondPhoneNumberDetailResponse((SecondNumberDetailResponse) secondNumberDetailResponse.getData());
                    presenter.mPresenter.showVasUpdated(serviceAndVasInfo);
                    presenter.mPresenter.showServiceState(secondNumberDetailResponse.getKey(), serviceAndVasInfo);
                }

                break;
            case ERROR:
                presenter.mPresenter.showErrorState(secondNumberDetailResponse.getKey());

                break;
        }
    }

}
