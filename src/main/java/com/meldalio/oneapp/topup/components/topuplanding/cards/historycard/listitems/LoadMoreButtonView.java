/*
 * Renders the history card's load-more row from LoadMoreItem data on each bind.
 */
package com.meldalio.oneapp.topup.components.topuplanding.cards.historycard.listitems;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.view.LayoutInflater;

import app.core.ContentPaddable;
import app.core.LoadMoreItem;
import app.core.R;

/** The history card's last row: loads the next page, showing its loading text meanwhile. */
public class LoadMoreButtonView extends FrameLayout implements ContentPaddable<LoadMoreItem.Data> {

    private final TextView mButton;

    public LoadMoreButtonView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.topup_load_more_item, this, true);
        mButton = findViewById(R.id.topup_load_more_button);
    }

    @Override
    public void bindData(LoadMoreItem.Data data) {
        // While loading, the row shows loadingText and is disabled, so a second tap cannot start
        // another load until the data says loading has ended.
        mButton.setText(data.isLoading() ? data.loadingText : data.text);
        mButton.setEnabled(!data.isLoading());
        // The listener is set again on every bind, so the row always calls the listener of its
        // current data.
        mButton.setOnClickListener(data.listener);
    }

    @Override
    public void setContentPadding(int verticalPadding, int horizontalPadding, int left, int right) {
        // The padding is set on this view itself; horizontalPadding is not used.
        setPadding(left, verticalPadding, right, verticalPadding);
    }
}
