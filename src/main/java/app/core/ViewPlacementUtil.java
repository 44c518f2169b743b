package app.core;

import android.view.View;
import android.view.ViewGroup;

/**
 * View placement helpers shared by screens and list items.
 */
public final class ViewPlacementUtil {

    private ViewPlacementUtil() {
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

    /**
     * Gives a list row the background of its place in the list (the rounded top, bottom or both
     * for the first, last or only row; plain in the middle); a row without a place keeps its own.
     */
    public static void bind(View view, ListItem.ItemListener position) {
        if (view == null || position == null) {
            return;
        }
        switch (position) {
            case FIRST:
                view.setBackgroundResource(R.drawable.list_row_first);
                break;
            case LAST:
                view.setBackgroundResource(R.drawable.list_row_last);
                break;
            case SINGLE:
                view.setBackgroundResource(R.drawable.list_row_single);
                break;
            default:
                view.setBackgroundResource(R.drawable.list_row_middle);
                break;
        }
    }
}
