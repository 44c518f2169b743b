package app.core;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Base of the text views whose text comes from the language service.
 */
public class TranslatedTextView extends AppCompatTextView {

    public TranslatedTextView(Context context) {
        super(context);
    }

    public TranslatedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
