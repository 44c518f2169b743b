/*
 * Card list row that inflates a text layout into itself and shows whatever is passed to bind as
 * its text.
 */
package com.meldalio.oneapp.core.widgets.adapters.cardlist;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.core.R;

import app.core.ContentPaddable;

public class BodyTextCardListItemView extends LinearLayout implements ContentPaddable {

    @BindView
    TextView mText;

    public BodyTextCardListItemView(Context context) {
        super(context);

        View root = inflate(context, R.layout.list_item_card_text_body, this);
        ButterKnife.bind(root);
    }

    @Override
    public final void bind(Object data) {
        // Any data that is not a CharSequence throws ClassCastException here.
        CharSequence text = (CharSequence) data;
        mText.setText(text);
    }

    /**
     * Padding requests are ignored, so this row keeps the inflated layout's own spacing.
     */
    @Override
    public void setContentPadding(int verticalPadding, int horizontalPadding, int left, int right) {
        //Do nothing here.
    }
}
