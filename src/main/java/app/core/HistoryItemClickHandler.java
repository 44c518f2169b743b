/*
 * Forwards a tap on a history row to ItemViewFactory.handleItemClick, passing the factory, row
 * data and row view captured in the constructor. These fields are final, so a row that is bound to
 * different data needs a new handler, or taps keep acting on the old row.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.topup.components.topuplanding.cards.historycard.HistoryCardAdapter;
import com.meldalio.oneapp.topup.components.topuplanding.cards.historycard.listitems.HistoryCardListItemView;

/** A history row's tap: toggles its selection in selection mode, else opens the entry. */
public final class HistoryItemClickHandler implements View.OnClickListener {
    private final HistoryCardAdapter.ItemViewFactory factory;
    private final HistoryItem.Data viewModel;
    private final HistoryCardListItemView view;

    public HistoryItemClickHandler(HistoryCardAdapter.ItemViewFactory factory, HistoryItem.Data viewModel, HistoryCardListItemView view) {
        this.factory = factory;
        this.viewModel = viewModel;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // The tapped View passed in by Android is ignored; the captured row view is used instead.
        HistoryCardAdapter.ItemViewFactory.handleItemClick(factory, viewModel, view);
    }
}
