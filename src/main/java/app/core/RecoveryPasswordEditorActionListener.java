/*
 * Editor action listener that passes only the action id to RecoveryPasswordFragment.onEditorAction
 * and returns its result, which Android reads as whether the action was handled. The text view and
 * key event are not used.
 */
package app.core;

import android.view.KeyEvent;
import android.widget.TextView;

import com.meldalio.oneapp.auth.components.recovery.password.RecoveryPasswordFragment;

public final class RecoveryPasswordEditorActionListener implements TextView.OnEditorActionListener {
    private final RecoveryPasswordFragment fragment;

    public RecoveryPasswordEditorActionListener(RecoveryPasswordFragment recoveryPasswordFragment) {
        this.fragment = recoveryPasswordFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        return RecoveryPasswordFragment.onEditorAction(this.fragment, i);
    }
}
