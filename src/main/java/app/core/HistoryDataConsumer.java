/*
 * Receives states from the history stream that JuvoHistoryInteractor subscribes to, and forwards
 * each one to the interactor's presenter. LOADING shows the loader, SUCCESS hands over the page's
 * items, and ERROR ends loading. Any other status does nothing.
 */
package app.core;

import io.reactivex.functions.Consumer;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.coreinterface.data.StreamDataWithMeta;
import com.meldalio.oneapp.service.data.entities.juvohistory.JuvoHistory;

final class HistoryDataConsumer implements Consumer {

    private final JuvoHistoryInteractor interactor;

    public HistoryDataConsumer(final JuvoHistoryInteractor interactor) {
        this.interactor = interactor;
    }

    @Override public final void accept(final Object o) {
        final StreamDataWithMeta json = (StreamDataWithMeta) o;
        if (json.getStatus() == StreamData.Status.LOADING) {
            interactor.mPresenter.startLoading();
            return;
        }
        if (json.getStatus() == StreamData.Status.SUCCESS) {
            // moreExists is true when the response names a next page, and a null next page marks
            // the last one.
            interactor.mPresenter.onHistoryLoaded(((JuvoHistory) json.getData()).getItems(),
                    ((JuvoHistory) json.getData()).getNextPage() != null);
            return;
        }
        if (json.getStatus() == StreamData.Status.ERROR) {
            interactor.mPresenter.finishLoading();
        }
    }
}
