/*
 * Stacks three text lines, title, value and sub value, one under another, all hidden at first.
 * Each setter writes one line and shows it only when the text is non-empty, so a row without a sub
 * value takes no space for it. Style and colour setters touch only the value line. Once copying is
 * switched on, a long press reads the title and value as they stand at that moment.
 */
package com.meldalio.oneapp.core.widgets;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A list row of a title (the header), a value and a sub value (the footer). A copyable row copies
 * its value to the clipboard on a long press.
 */
public class ListItemWithHeaderAndFooter extends LinearLayout {

    /** The row's arrangement. */
    public enum Layout {
        BASIC_LAYOUT_1
    }

    private final TextView title;
    private final TextView value;
    private final TextView subValue;

    public ListItemWithHeaderAndFooter(Context context) {
        // The cast picks the AttributeSet constructor; a bare null would match both two-argument
        // constructors.
        this(context, (AttributeSet) null);
    }

    public ListItemWithHeaderAndFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        title = addText(context);
        value = addText(context);
        subValue = addText(context);
    }

    public ListItemWithHeaderAndFooter(Context context, Layout layout) {
        this(context, (AttributeSet) null);
    }

    private TextView addText(Context context) {
        TextView view = new TextView(context);
        view.setVisibility(GONE);
        addView(view);
        return view;
    }

    private static void show(TextView view, CharSequence text) {
        view.setText(text);
        // Null and "" both give GONE, so the line takes no height; any later non-empty text shows
        // it again.
        view.setVisibility(text == null || text.length() == 0 ? GONE : VISIBLE);
    }

    public void setTitle(CharSequence text) {
        show(title, text);
    }

    public void setValue(CharSequence text) {
        show(value, text);
    }

    public void setSubValue(CharSequence text) {
        show(subValue, text);
    }

    public void setValueTextStyle(int style) {
        // The int is a style resource id, applied to the value line alone.
        value.setTextAppearance(style);
    }

    public void setValueTextColor(int color) {
        value.setTextColor(color);
    }

    public void setCopyable(boolean copyable) {
        if (!copyable) {
            // Switching off must clear the long-click flag as well, because setting a listener has
            // already turned it on; switching on needs no setLongClickable(true) for the same
            // reason.
            setOnLongClickListener(null);
            setLongClickable(false);
            return;
        }
        setOnLongClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip's label is the title and its text the value, both read at press time, so
            // later setTitle or setValue calls are what gets copied.
            clipboard.setPrimaryClip(ClipData.newPlainText(title.getText(), value.getText()));
            // Returning true consumes the long press, so no other long-press handling runs.
            return true;
        });
    }
}
