/*
 * Reports each item of the watched load-state stream to the interactor's presenter as success or
 * error. On the first item only, a result matching the status given at subscribe time is dropped.
 * For example, SUCCESS while that status was DONE calls nothing.
 */
package app.core;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import io.reactivex.functions.Consumer;

final class ConnectServiceStreamConsumer implements Consumer {
    private final ConnectServiceInteractorImpl interactor;
    private final ServiceListViewModel.ServiceListLoadState.LoadStatus status;

    public ConnectServiceStreamConsumer(ConnectServiceInteractorImpl interactor, ServiceListViewModel.ServiceListLoadState.LoadStatus status) {
        this.interactor = interactor;
        this.status = status;
    }

    @Override
    public final void accept(Object item) {
        switch (((StreamData) item).getStatus()) {
            case SUCCESS:
                if(interactor.firstLoad && status.equals(ServiceListViewModel.ServiceListLoadState.LoadStatus.DONE)) {
                    break;
                }
                interactor.mPresenter.onLoadSuccess();
                break;
            case ERROR:
                if(interactor.firstLoad && status.equals(ServiceListViewModel.ServiceListLoadState.LoadStatus.ERROR)) {
                    break;
                }
                interactor.mPresenter.onLoadError();
                break;
        }
        // firstLoad is cleared after every item, including LOADING and dropped ones, so the check
        // applies to the very first item alone.
        interactor.firstLoad = false;
    }
}
