package app.core;

import com.meldalio.oneapp.coreinterface.data.StreamData;

import io.reactivex.functions.Consumer;

/** Hands each state of the billing accounts stream to the accounts interactor. */
final class AccountsStreamConsumer implements Consumer<StreamData> {
    private final BillingAccountsPresenter interactor;

    AccountsStreamConsumer(BillingAccountsPresenter interactor) {
        this.interactor = interactor;
    }

    @Override
    public void accept(StreamData data) {
        BillingAccountsPresenter.onStreamData(interactor, data);
    }
}
