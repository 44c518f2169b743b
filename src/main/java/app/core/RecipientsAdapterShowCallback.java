/*
 * A StateListener that calls FrequentRecipientsAdapter.onShowStateChanged for the held adapter
 * whenever the owning RecipientsState's setLoadStatus runs, whatever the new status is.
 */
package app.core;

import com.meldalio.oneapp.topup.components.topuplanding.cards.frequentrecipients.FrequentRecipientsAdapter;

public final class RecipientsAdapterShowCallback implements RecipientsListPresenter.RecipientsState.StateListener {
    private final FrequentRecipientsAdapter adapter;

    public RecipientsAdapterShowCallback(FrequentRecipientsAdapter frequentRecipientsAdapter) {
        this.adapter = frequentRecipientsAdapter;
    }

    @Override
    public final void onStateChanged() {
        FrequentRecipientsAdapter.onShowStateChanged(this.adapter);
    }
}
