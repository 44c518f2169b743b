package app.core;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches the layout of an activity's content and reports when the content shrinks by more than a
 * quarter of the window's height (the soft keyboard is up, the window resized for it) or grows back.
 */
public final class KeyboardVisibilityHelper {

    private static final float KEYBOARD_RATIO = 0.25f;

    private KeyboardVisibilityHelper() {
    }

    public static void attach(Activity activity, KeyboardListener listener) {
        final View root = activity.findViewById(android.R.id.content);
        if (root == null) {
            return;
        }
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private Boolean lastVisible;

            @Override
            public void onGlobalLayout() {
                if (activity.isDestroyed()) {
                    // A destroyed screen's views may still be laid out; it has nobody to tell.
                    root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    return;
                }
                int height = root.getRootView().getHeight();
                boolean keyboardVisible = height > 0 && height - root.getHeight() > height * KEYBOARD_RATIO;
                // Only changes are reported, not every layout pass.
                if (lastVisible == null || lastVisible != keyboardVisible) {
                    lastVisible = keyboardVisible;
                    listener.onKeyboardVisibilityChanged(keyboardVisible);
                }
            }
        });
    }
}
