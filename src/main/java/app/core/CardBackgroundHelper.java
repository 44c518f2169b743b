package app.core;

import android.view.View;

/** Gives a view the card background of its place in a run of cards. */
public final class CardBackgroundHelper {

    private CardBackgroundHelper() {
    }

    public static void applyBackground(View view, ListItem.ItemListener position) {
        view.setBackgroundResource(R.drawable.card_background);
    }
}
