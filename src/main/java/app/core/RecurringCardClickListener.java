/*
 * Click listener bound to one card view holder. Every click is passed to the holder's static
 * onCardClicked handler, and the clicked view itself is ignored.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.topup.components.topuplanding.cards.recurringcard.RecurringCardAdapter;

public final class RecurringCardClickListener implements View.OnClickListener {
    private final RecurringCardAdapter.ViewHolder holder;

    public RecurringCardClickListener(RecurringCardAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        RecurringCardAdapter.ViewHolder.onCardClicked(this.holder);
    }
}
