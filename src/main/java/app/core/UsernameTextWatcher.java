/*
 * Attached to the user name field, it does nothing before or during a change. After every edit it
 * calls the activity's static hideUsernameError, including when the text is deleted or set in
 * code.
 */
package app.core;

import android.text.Editable;
import android.text.TextWatcher;

import com.meldalio.oneapp.service.components.setupprofile.SetUpProfileActivity;

/**
 * Hides the user name's error as soon as the user name is typed again.
 */
public final class UsernameTextWatcher implements TextWatcher {

    private final SetUpProfileActivity activity;

    public UsernameTextWatcher(SetUpProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Runs once per edit, so the error is hidden on any edit, whether or not the new name is
     * valid.
     */
    @Override
    public void afterTextChanged(Editable s) {
        SetUpProfileActivity.hideUsernameError(activity);
    }
}
