/*
 * Shows a text followed by a space and a chip word in bold, and makes that word a tappable link
 * when a URL is given. Both setData overloads build the whole text again on each call and replace
 * what the view showed.
 */
package com.meldalio.oneapp.core.widgets.servicechipview;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.graphics.Typeface;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text followed by a service chip: the service's name set off in bold, and a link when the
 * service has a URL.
 */
public class AppServiceChipTextView extends AppCompatTextView {

    public AppServiceChipTextView(Context context) {
        super(context);
    }

    public AppServiceChipTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppServiceChipTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(CharSequence text, String chipText) {
        setData(text, chipText, null);
    }

    public void setData(CharSequence text, String chipText, String chipUrl) {
        // A null text counts as empty, so the result is just a leading space and the chip.
        SpannableStringBuilder builder = new SpannableStringBuilder(text != null ? text : "");
        // With a null or empty chip, the text is shown as given and no space is added.
        if (chipText != null && !chipText.isEmpty()) {
            builder.append(' ');
            // The span starts after the space, so the space is neither bold nor linked. For
            // example, "Call" and "TV" give "Call TV" with bold on 5..7.
            int start = builder.length();
            builder.append(chipText);
            builder.setSpan(new StyleSpan(Typeface.BOLD), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (chipUrl != null && !chipUrl.isEmpty()) {
                builder.setSpan(new URLSpan(chipUrl), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // URLSpan clicks only fire with LinkMovementMethod, and this stays set on later
                // calls that have no URL.
                setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
        setText(builder);
    }
}
