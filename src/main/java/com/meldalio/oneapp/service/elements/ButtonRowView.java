/*
 * Builds a horizontal row in code, with no layout file. A text label fills the free width and an
 * AppButton sits at its natural size on the right. Callers set both texts and the click handler
 * through the three setters, and each setter forwards to its child view.
 */
package com.meldalio.oneapp.service.elements;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldalio.oneapp.core.widgets.AppButton;

/** A row with a label on the left and a button on the right (the prepaid top-up row). */
public class ButtonRowView extends LinearLayout {

    private final TextView label;
    private final AppButton button;

    public ButtonRowView(Context context) {
        this(context, null);
    }

    public ButtonRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Vertically centres the label against the button when the two have different heights.
        setGravity(Gravity.CENTER_VERTICAL);
        label = new TextView(context);
        // A width of 0 with weight 1 gives the label all the width the button leaves free, which
        // keeps the button at the right edge.
        addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        button = new AppButton(context);
        addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setLabelText(CharSequence text) {
        label.setText(text);
    }

    public void setButtonText(CharSequence text) {
        button.setText(text);
    }

    public void setButtonClickListener(OnClickListener listener) {
        button.setOnClickListener(listener);
    }
}
