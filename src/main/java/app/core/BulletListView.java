/*
 * Builds its rows in code: each setTitleAndBullets call clears the earlier children, then adds one
 * TextView for the title and one for each bullet, prefixed with a bullet sign and a space.
 */
package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/** A title over a list of bullet points. */
public final class BulletListView extends LinearLayout {

    public BulletListView(Context context) {
        this(context, null);
    }

    public BulletListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setTitleAndBullets(CharSequence title, List<CharSequence> bullets) {
        // Clearing first keeps repeated calls from stacking rows; an empty list leaves only the
        // title.
        removeAllViews();
        TextView titleView = new TextView(getContext());
        titleView.setText(title);
        addView(titleView);
        for (CharSequence bullet : bullets) {
            TextView line = new TextView(getContext());
            line.setText("\u2022 " + bullet);
            addView(line);
        }
    }

    public void setItems(CharSequence title, List<CharSequence> bullets) {
        setTitleAndBullets(title, bullets);
    }
}
