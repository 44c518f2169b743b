/*
 * Extends the AppCompat Toolbar with two aliases: one sets the navigation icon and one sets its
 * click listener. The three constructors only pass their arguments on to Toolbar.
 */
package com.meldalio.oneapp.core.widgets;

import android.content.Context;
import androidx.appcompat.widget.Toolbar;
import android.util.AttributeSet;

public class AppToolbar extends Toolbar {

    public AppToolbar(Context context) {
        super(context);
    }

    public AppToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The toolbar's icon (its navigation icon). */
    public void setIcon(int iconResId) {
        setNavigationIcon(iconResId);
    }

    /** What a tap on the icon does. */
    public void setOptionsClickListener(OnClickListener listener) {
        // Toolbar holds a single navigation click listener, so each call replaces the listener set
        // before.
        setNavigationOnClickListener(listener);
    }
}
