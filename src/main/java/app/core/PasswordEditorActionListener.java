package app.core;

import android.view.KeyEvent;
import android.widget.TextView;

import com.meldalio.oneapp.service.components.changepassword.ChangePasswordFragment;

/**
 * Routes the editor action of a password field to ChangePasswordFragment.handleEditorAction,
 * passing only the action id. Its Boolean result is returned, which Android reads as whether the
 * action was consumed.
 */
public final class PasswordEditorActionListener implements TextView.OnEditorActionListener {
    private final ChangePasswordFragment fragment;

    public PasswordEditorActionListener(ChangePasswordFragment changePasswordFragment) {
        this.fragment = changePasswordFragment;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        return ChangePasswordFragment.handleEditorAction(this.fragment, i);
    }
}
