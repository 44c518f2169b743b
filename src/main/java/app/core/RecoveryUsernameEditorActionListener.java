/*
 * Editor action listener that passes only the action id to RecoveryUsernameFragment.onEditorAction
 * and returns its result, which Android reads as whether the action was handled. The text view and
 * key event are not used.
 */
package app.core;

import android.view.KeyEvent;
import android.widget.TextView;

import com.meldalio.oneapp.auth.components.recovery.username.RecoveryUsernameFragment;

public final class RecoveryUsernameEditorActionListener implements TextView.OnEditorActionListener {
    private final RecoveryUsernameFragment fragment;

    public RecoveryUsernameEditorActionListener(RecoveryUsernameFragment recoveryUsernameFragment) {
        this.fragment = recoveryUsernameFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        return RecoveryUsernameFragment.onEditorAction(this.fragment, i);
    }
}
