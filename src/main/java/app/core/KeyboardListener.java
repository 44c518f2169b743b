package app.core;

/**
 * Told each time the soft keyboard appears or goes away.
 */
public interface KeyboardListener {

    void onKeyboardVisibilityChanged(boolean keyboardVisible);
}
