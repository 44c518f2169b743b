package app.core;

import android.view.ViewTreeObserver;

import com.meldalio.oneapp.service.components.serviceslists.renameservice.RenameServiceActivity;

/**
 * Tells the rename screen, on each layout pass, to work out again whether the keyboard shows.
 */
public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final RenameServiceActivity activity;

    public KeyboardLayoutListener(RenameServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        RenameServiceActivity.updateKeyboardState(activity);
    }
}
