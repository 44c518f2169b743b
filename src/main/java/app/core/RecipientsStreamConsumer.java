/*
 * Connects the subscription made in RecipientsDataInteractor.saveState to onRecipientsData. It
 * passes the interactor, the state captured when subscribing, and each emission cast to
 * StreamData; any other emission type throws ClassCastException.
 */
package app.core;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import io.reactivex.functions.Consumer;

final class RecipientsStreamConsumer implements Consumer {
    private final RecipientsDataInteractor interactor;
    private final RecipientsListPresenter.RecipientsState state;

    public RecipientsStreamConsumer(RecipientsDataInteractor recipientsDataInteractor, RecipientsListPresenter.RecipientsState recipientsState) {
        this.interactor = recipientsDataInteractor;
        this.state = recipientsState;
    }

    @Override
    public final void accept(Object obj) {
        RecipientsDataInteractor.onRecipientsData(this.interactor, this.state, (StreamData) obj);
    }
}
