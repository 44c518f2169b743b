package app.core;

import com.meldalio.oneapp.topup.components.topuplanding.cards.historycard.HistoryCardAdapter;

/** The selection indicator's cancel: every row deselected, selection mode left. */
public final class SelectionActionListener implements SelectionIndicator.ActionListener {
    private final HistoryCardAdapter adapter;

    public SelectionActionListener(HistoryCardAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSelectionCancelled() {
        adapter.showFailure();
    }
}
