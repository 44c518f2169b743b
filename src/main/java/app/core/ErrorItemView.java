/*
 * Binds a card error row's data into its child views, looked up by id on each bind, and applies
 * the padding the list gives it.
 */
package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The view of a card's error row (ErrorItemModel): title, message and the retry button. */
public class ErrorItemView extends LinearLayout implements ContentPaddable<ErrorItemModel.Data> {

    public ErrorItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void bindData(ErrorItemModel.Data data) {
        ((TextView) findViewById(R.id.card_error_title)).setText(data.title);
        ((TextView) findViewById(R.id.card_error_message)).setText(data.message);
        // The retry button takes the model's listener as is.
        findViewById(R.id.card_error_retry).setOnClickListener(data.retryListener);
    }

    @Override
    public void setContentPadding(int verticalPadding, int horizontalPadding, int left, int right) {
        // Top and bottom both take verticalPadding, while the sides take left and right.
        setPadding(left, verticalPadding, right, verticalPadding);
    }
}
