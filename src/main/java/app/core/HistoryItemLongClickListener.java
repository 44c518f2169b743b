/*
 * Forwards a long press on a history row to ItemViewFactory.handleItemLongClick, with the factory
 * and row data fixed in the constructor.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.topup.components.topuplanding.cards.historycard.HistoryCardAdapter;

/** A history row's long press: starts the selection with that row selected. */
public final class HistoryItemLongClickListener implements View.OnLongClickListener {
    private final HistoryCardAdapter.ItemViewFactory factory;
    private final HistoryItem.Data viewModel;

    public HistoryItemLongClickListener(HistoryCardAdapter.ItemViewFactory factory, HistoryItem.Data viewModel) {
        this.factory = factory;
        this.viewModel = viewModel;
    }

    @Override
    public boolean onLongClick(View v) {
        // The result goes back to Android unchanged: true marks the long press as consumed, so no
        // plain click follows it.
        return HistoryCardAdapter.ItemViewFactory.handleItemLongClick(factory, viewModel);
    }
}
