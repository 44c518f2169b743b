/*
 * A list item carrying a card error row's title, message and retry listener, bound to the
 * card_error_item layout as its view type.
 */
package app.core;

import android.view.View;

/** A card's error row: a title, a message and a retry action. */
public class ErrorItemModel extends ListItem<ErrorItemModel.Data> {

    public ErrorItemModel(Data data) {
        super(data, true);
        setViewType(R.layout.card_error_item);
    }

    public static class Data {
        public final CharSequence title;
        public final CharSequence message;
        public final View.OnClickListener retryListener;

        /**
         * The retry listener is handed as is to the row's retry button.
         */
        public Data(CharSequence title, CharSequence message, View.OnClickListener retryListener) {
            this.title = title;
            this.message = message;
            this.retryListener = retryListener;
        }
    }
}
