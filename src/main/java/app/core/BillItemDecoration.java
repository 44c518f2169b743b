package app.core;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * The divider between the rows of a card list.
 */
public class BillItemDecoration extends DividerItemDecoration {

    public BillItemDecoration(Context context) {
        super(context, VERTICAL);
    }
}
