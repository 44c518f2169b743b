package app.core;

import android.view.View;

/** Styles a list row by where it sits in its run of rows: the card frame around the run. */
public final class ListItemStyler {

    private ListItemStyler() {
    }

    /** The first, middle, last or single row's part of the card background. */
    public static void applyPosition(View view, ListItem.ItemListener position) {
        view.setBackgroundResource(R.drawable.card_background);
        view.setClipToOutline(position == ListItem.ItemListener.SINGLE);
    }
}
