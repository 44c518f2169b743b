package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** A list row of one line of text (the add-on activation's points balance). */
public class TextRowView extends TextView implements ContentPaddable<CharSequence> {

    public TextRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void bindData(CharSequence text) {
        setText(text);
    }

    @Override
    public void setContentPadding(int verticalPadding, int horizontalPadding, int left, int right) {
    }
}
