/*
 * Subclasses Material's TabLayout with constructors for code and for XML inflation only, so
 * layouts can name it in place of the stock strip.
 */
package com.meldalio.oneapp.core.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * The app's tab strip (Material's TabLayout).
 */
public class AppTabLayout extends TabLayout {

    public AppTabLayout(Context context) {
        super(context);
    }

    public AppTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
