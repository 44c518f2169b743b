/*
 * Shows one history entry. The constructor inflates the row layout into this view and keeps its
 * child views. bindData fills them from the entry's details. The selection state comes from the
 * data on each bind, so a reused row never keeps an old check.
 */
package com.meldalio.oneapp.topup.components.topuplanding.cards.historycard.listitems;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.core.ContentPaddable;
import app.core.HistoryItem;
import app.core.PriceFormatter;
import app.core.R;
import app.core.TopupHistoryItem;

/**
 * A row of the top-up history card: the number topped up (its label when it has one), the amount
 * paid and the date; a check box while the card's selection is on.
 */
public class HistoryCardListItemView extends LinearLayout implements ContentPaddable<HistoryItem.Data> {

    public final View mContainer;
    private final TextView mLabel;
    private final TextView mAmount;
    private final TextView mDate;
    private final CheckBox mCheckBox;

    public HistoryCardListItemView(Context context) {
        super(context);
        // The layout is attached to this view (true), so the findViewById calls below search its
        // children.
        LayoutInflater.from(context).inflate(R.layout.topup_history_item, this, true);
        mContainer = findViewById(R.id.topup_history_item_container);
        mLabel = findViewById(R.id.topup_history_item_label);
        mAmount = findViewById(R.id.topup_history_item_amount);
        mDate = findViewById(R.id.topup_history_item_date);
        mCheckBox = findViewById(R.id.topup_history_item_check);
    }

    @Override
    public void bindData(HistoryItem.Data data) {
        TopupHistoryItem item = data.getDetails();
        String label = item.getTargetLabel();
        // A null or empty label falls back to the phone number; for example, a label of "" shows
        // the number.
        mLabel.setText(label == null || label.isEmpty() ? item.getTargetPhoneNumber() : label);
        // A missing paid amount clears the text instead of formatting null.
        mAmount.setText(item.getPaid() == null ? null : PriceFormatter.format(item.getPaid()));
        mDate.setText(item.getTopupDate());
        mCheckBox.setVisibility(data.isSelectable() ? VISIBLE : GONE);
        // The check state is set even while the box is hidden, so turning selection on later shows
        // the right state.
        mCheckBox.setChecked(data.isSelected());
    }

    public void setCheckBox(boolean checked) {
        mCheckBox.setChecked(checked);
    }

    @Override
    public void setContentPadding(int verticalPadding, int horizontalPadding, int left, int right) {
        // Only the container is padded, and horizontalPadding is not used: left and right go to
        // the sides and verticalPadding goes to the top and bottom.
        mContainer.setPadding(left, verticalPadding, right, verticalPadding);
    }
}
