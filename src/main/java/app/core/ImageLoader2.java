package app.core;

import android.view.View;
import android.view.ViewGroup;

/**
 * View placement helpers shared by screens and list items.
 */
public final class ImageLoader2 {

    private ImageLoader2() {
    }

    /**
     * Moves the view's top edge down by the given inset (the toolbar's content height), so what it
     * draws starts below the toolbar.
     */
    public static void applyTopInset(View view, int inset) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).topMargin = inset;
            view.setLayoutParams(params);
        }
    }
}
