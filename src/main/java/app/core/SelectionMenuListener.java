package app.core;

import com.meldalio.oneapp.topup.components.topuplanding.cards.historycard.HistoryCardAdapter;

/** The selection menu's delete: the selected history entries are deleted. */
public final class SelectionMenuListener implements HistoryCardHost.MenuListener {
    private final HistoryCardAdapter adapter;

    public SelectionMenuListener(HistoryCardAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onMenuAction() {
        HistoryCardAdapter.performDelete(adapter);
    }
}
