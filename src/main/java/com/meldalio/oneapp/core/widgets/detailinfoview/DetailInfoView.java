/*
 * Lays out a single horizontal row, centred vertically: a column of texts taking the spare width,
 * then the right text, then an arrow hidden until showArrow. Setters write text directly, and only
 * the sub-heading hides itself when empty. Nothing here hides the arrow again once it is shown.
 * Clicks go to the whole row.
 */
package com.meldalio.oneapp.core.widgets.detailinfoview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A detail row of a card: heading and sub-heading on the left, a text on the right and, once
 * showArrow is called, an arrow that marks the row as opening more.
 */
public class DetailInfoView extends LinearLayout {

    private final TextView heading;
    private final TextView subHeading;
    private final TextView rightText;
    private final ImageView arrow;

    public DetailInfoView(Context context) {
        this(context, null);
    }

    public DetailInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        heading = new TextView(context);
        subHeading = new TextView(context);
        subHeading.setVisibility(GONE);
        texts.addView(heading);
        texts.addView(subHeading);
        // Width 0 with weight 1 keeps the right text and arrow at the end while long headings
        // wrap.
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        rightText = new TextView(context);
        addView(rightText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        arrow = new ImageView(context);
        arrow.setImageResource(android.R.drawable.arrow_down_float);
        // The down-pointing system arrow, turned a quarter turn counter-clockwise, points toward
        // the right.
        arrow.setRotation(-90f);
        arrow.setVisibility(GONE);
        addView(arrow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setHeading(CharSequence text) {
        heading.setText(text);
    }

    public void setSubHeading(CharSequence text) {
        subHeading.setText(text);
        // TextUtils.isEmpty hides the line for null and "" alike.
        subHeading.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public void setRightText(CharSequence text) {
        rightText.setText(text);
    }

    public void showArrow() {
        arrow.setVisibility(VISIBLE);
    }

    public void setItemOnClickListener(View.OnClickListener listener) {
        // The listener sits on the whole view, so it covers the texts and the arrow alike.
        setOnClickListener(listener);
    }
}
