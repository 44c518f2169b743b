package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

/**
 * Small view helpers of the info rows and bubbles, list rows and input fields.
 */
public final class InfoViewHelper {

    private InfoViewHelper() {
    }

    /** Shows the text, or hides the view when there is none. */
    public static void setText(TextView view, CharSequence text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /** Opens the info bubble inside its container, or closes it when it is open. */
    public static void showInfo(View info, ViewGroup container) {
        TransitionManager.beginDelayedTransition(container);
        info.setVisibility(info.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /** The place of a row in a list of the given size: alone, first, in the middle or last. */
    public static ListItem.ItemListener getItemPosition(int size, int position) {
        if (size == 1) {
            return ListItem.ItemListener.SINGLE;
        }
        if (position == 0) {
            return ListItem.ItemListener.FIRST;
        }
        return position == size - 1 ? ListItem.ItemListener.LAST : ListItem.ItemListener.MIDDLE;
    }

    /** Shows (or hides) the soft keyboard for the field that has the focus in the screen. */
    public static void setInfoViewVisible(Context context, boolean visible) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity)) {
            return;
        }
        View focus = ((Activity) context).getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focus == null || imm == null) {
            return;
        }
        if (visible) {
            imm.showSoftInput(focus, 0);
        } else {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
