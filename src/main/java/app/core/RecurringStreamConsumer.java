/*
 * Routes each recurring top-ups stream item to the screen presenter by its status. LOADING starts
 * the loading state, SUCCESS passes the data to onDataLoaded, and ERROR ends loading; any other
 * status is ignored.
 */
package app.core;

import com.meldalio.oneapp.topup.data.entity.recurring.RecurringTopUp;
import io.reactivex.functions.Consumer;

import com.meldalio.oneapp.coreinterface.data.StreamData;

import java.util.List;

final class RecurringStreamConsumer implements Consumer<StreamData<List<RecurringTopUp>>> {
    private final BaseRecurringPresenter presenter;

    public RecurringStreamConsumer(BaseRecurringPresenter baseRecurringPresenter) {
        this.presenter = baseRecurringPresenter;
    }

    @Override
    public final void accept(StreamData<List<RecurringTopUp>> streamData) {
        if (streamData.getStatus() == StreamData.Status.LOADING) {
            this.presenter.mPresenter.onLoadStarted();
            // Returning here keeps a loading item from also being handled as data.
            return;
        }
        if (streamData.getStatus() == StreamData.Status.SUCCESS) {
            this.presenter.mPresenter.onDataLoaded(streamData.getData());
        } else if (streamData.getStatus() == StreamData.Status.ERROR) {
            this.presenter.mPresenter.onLoadFinished();
        }
    }
}
