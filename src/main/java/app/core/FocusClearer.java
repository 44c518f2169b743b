/*
 * Handles an activity's touch events. When a press lands outside the focused text field, it clears
 * that field's focus and asks the input method manager to hide the keyboard for the field's
 * window.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Clears the focus of an activity's text field when the user touches outside of it, and hides the
 * soft keyboard with it.
 */
public class FocusClearer {

    private final Activity activity;

    public FocusClearer(Activity activity) {
        this.activity = activity;
    }

    public void clearFocus(MotionEvent event) {
        // Only the touch-down counts, so the moves and the lift of the same gesture don't repeat
        // the check.
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            return;
        }
        View focused = activity.getCurrentFocus();
        if (!(focused instanceof EditText)) {
            return;
        }
        Rect bounds = new Rect();
        // Both the rect and the raw coordinates are in screen space. For example, a field spanning
        // x 0–500 and y 200–300 does not contain a touch at (250, 600).
        focused.getGlobalVisibleRect(bounds);
        if (!bounds.contains((int) event.getRawX(), (int) event.getRawY())) {
            focused.clearFocus();
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Skipped when the service is not available, so the focus is cleared but the keyboard
            // may stay.
            if (manager != null) {
                manager.hideSoftInputFromWindow(focused.getWindowToken(), 0);
            }
        }
    }
}
