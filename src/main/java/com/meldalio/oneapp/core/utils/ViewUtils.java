package com.meldalio.oneapp.core.utils;

import android.view.View;

/**
 * Showing and hiding views.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /**
     * Hidden views give up their space (GONE).
     */
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
