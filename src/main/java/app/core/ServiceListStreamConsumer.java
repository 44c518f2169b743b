/*
 * Turns each profile item into a LoadStatus change on the shared load state and re-emits it on the
 * interactor's profileSubject. LOADING and SUCCESS are forwarded only when they change the status,
 * but every ERROR is forwarded. For example, LOADING, LOADING, SUCCESS forwards only the SUCCESS
 * when the state starts at LOADING, while ERROR, ERROR forwards both.
 */
package app.core;

import com.meldalio.oneapp.coreinterface.data.StreamDataWithMeta;
import io.reactivex.functions.Consumer;

final class ServiceListStreamConsumer implements Consumer {
    private final ServiceListInteractorImpl interactor;
    private final ServiceListViewModel.ServiceListLoadState state;

    public ServiceListStreamConsumer(ServiceListInteractorImpl interactor, ServiceListViewModel.ServiceListLoadState state) {
        this.interactor = interactor;
        this.state = state;
    }

    @Override
    public final void accept(Object item) {
        StreamDataWithMeta data = (StreamDataWithMeta) item;
        switch (data.getStatus()) {
            case LOADING:
                if(!state.getStatus().equals(ServiceListViewModel.ServiceListLoadState.LoadStatus.LOADING)) {
                    state.setStatus(ServiceListViewModel.ServiceListLoadState.LoadStatus.LOADING);
                }
                else
                    return;
                break;
            case SUCCESS:
                if (!state.getStatus().equals(ServiceListViewModel.ServiceListLoadState.LoadStatus.DONE)) {
                    state.setStatus(ServiceListViewModel.ServiceListLoadState.LoadStatus.DONE);
                } else {
                    return;
                }
                break;
            case ERROR:
                if (!state.getStatus().equals(ServiceListViewModel.ServiceListLoadState.LoadStatus.ERROR)) {
                    state.setStatus(ServiceListViewModel.ServiceListLoadState.LoadStatus.ERROR);
                    interactor.profileSubject.ˊ(data);
                    return;
                }
                // The status is already ERROR here, and the break still leads to the emit below,
                // so repeated errors are re-emitted.
                break;
            default:
                // Any other status leaves the state alone and is not forwarded.
                return;
        }

        interactor.profileSubject.ˊ(data);
    }
}
