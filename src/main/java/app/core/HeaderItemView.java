/*
 * A text row for header items. Bind shows the data only when it is a CharSequence. Content padding
 * puts the given vertical padding at the top and bottom, with the given left and right insets.
 */
package app.core;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** The view of a HeaderItem row (layout header_item): shows the item's text. */
public class HeaderItemView extends AppCompatTextView implements ContentPaddable {

    public HeaderItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void bind(Object data) {
        // Any other type, including null, clears the text instead of showing its toString.
        setText(data instanceof CharSequence ? (CharSequence) data : null);
    }

    @Override
    public void setContentPadding(int verticalPadding, int horizontalPadding, int left, int right) {
        setPadding(left, verticalPadding, right, verticalPadding);
    }
}
