/*
 * A StateListener that forwards each status change of its RecipientsState to
 * FrequentRecipientsAdapter.onUpdateStateChanged. setLoadStatus fires it every time, and
 * setRecipients never does.
 */
package app.core;

import com.meldalio.oneapp.topup.components.topuplanding.cards.frequentrecipients.FrequentRecipientsAdapter;

public final class RecipientsAdapterUpdateCallback implements RecipientsListPresenter.RecipientsState.StateListener {
    private final FrequentRecipientsAdapter adapter;

    public RecipientsAdapterUpdateCallback(FrequentRecipientsAdapter frequentRecipientsAdapter) {
        this.adapter = frequentRecipientsAdapter;
    }

    @Override
    public final void onStateChanged() {
        FrequentRecipientsAdapter.onUpdateStateChanged(this.adapter);
    }
}
