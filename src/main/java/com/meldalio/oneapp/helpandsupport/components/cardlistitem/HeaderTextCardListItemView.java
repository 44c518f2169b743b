/*
 * A list header view that inflates its layout into itself and shows whatever text is bound to it.
 */
package com.meldalio.oneapp.helpandsupport.components.cardlistitem;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.core.ContentPaddable;
import app.core.R;

/**
 * A section header of the ticket list (open tickets, closed tickets).
 */
public class HeaderTextCardListItemView extends FrameLayout implements ContentPaddable<CharSequence> {

    private final TextView mText;

    public HeaderTextCardListItemView(Context context) {
        super(context);
        // Inflating with this as root makes the layout's views children of this FrameLayout, so
        // the findViewById below finds the header text.
        inflate(context, R.layout.layout_textheaderitem_card, this);
        mText = findViewById(R.id.header_text);
    }

    @Override
    public void bindData(CharSequence text) {
        mText.setText(text);
    }

    @Override
    public void setContentPadding(int verticalPadding, int horizontalPadding, int left, int right) {
        // Top and bottom both get verticalPadding. The sides come from left and right;
        // horizontalPadding is not read here.
        setPadding(left, verticalPadding, right, verticalPadding);
    }
}
