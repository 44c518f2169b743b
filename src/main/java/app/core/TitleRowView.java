/*
 * A text view used as a title row in card lists. Binding sets its text to the given title, and
 * content padding is applied as the view's own padding.
 */
package app.core;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A title row of a card list: shows its item's text.
 */
public class TitleRowView extends AppCompatTextView implements ContentPaddable<CharSequence> {

    public TitleRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void bindData(CharSequence title) {
        setText(title);
    }

    @Override
    public void setContentPadding(int left, int top, int right, int bottom) {
        setPadding(left, top, right, bottom);
    }
}
