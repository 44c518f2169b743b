/*
 * A StateListener for a RecipientsState that calls FrequentRecipientsAdapter.onRefreshStateChanged
 * for its adapter. The state invokes it on every setLoadStatus call, even when the status does not
 * change.
 */
package app.core;

import com.meldalio.oneapp.topup.components.topuplanding.cards.frequentrecipients.FrequentRecipientsAdapter;

public final class RecipientsAdapterRefreshCallback implements RecipientsListPresenter.RecipientsState.StateListener {
    private final FrequentRecipientsAdapter adapter;

    public RecipientsAdapterRefreshCallback(FrequentRecipientsAdapter frequentRecipientsAdapter) {
        this.adapter = frequentRecipientsAdapter;
    }

    @Override
    public final void onStateChanged() {
        FrequentRecipientsAdapter.onRefreshStateChanged(this.adapter);
    }
}
