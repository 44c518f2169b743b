/*
 * Binds and clears the view fields of SetUpProfileActivity, following ButterKnife's generated
 * Unbinder pattern. The constructor looks up each of the ten fields by id in the given root view
 * and assigns it on the activity, and unbind sets the same fields back to null. The instance keeps
 * its target only until unbind, which may run once.
 */
package com.meldalio.oneapp.service.components.setupprofile;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.R;
import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.core.widgets.SubmitButton;

import app.core.PasswordStrengthView;
import butterknife.internal.Utils;

public class SetUpProfileActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses its null state to detect a second call.
     */
    private SetUpProfileActivity target;

    public SetUpProfileActivity_ViewBinding(SetUpProfileActivity setUpProfileActivity, View view) {
        this.target = setUpProfileActivity;
        // Utils.findRequiredViewAsType throws if the id is missing or the view has another type,
        // and the quoted field name goes into that error message. Fields are assigned in this
        // order, so a failed lookup leaves the earlier fields already set.
        setUpProfileActivity.mDescription = Utils.findRequiredViewAsType(view, R.id.description, "field 'mDescription'", TextView.class);
        setUpProfileActivity.mEmailEdit = Utils.findRequiredViewAsType(view, R.id.setUpProfileEmailField, "field 'mEmailEdit'", AppEditText.class);
        setUpProfileActivity.mUserNameContainer = Utils.findRequiredViewAsType(view, R.id.setUpProfileUsernameContainer, "field 'mUserNameContainer'", LinearLayout.class);
        setUpProfileActivity.mUsernameEdit = Utils.findRequiredViewAsType(view, R.id.setUpProfileUsernameField, "field 'mUsernameEdit'", AppEditText.class);
        setUpProfileActivity.mUsernameResult = Utils.findRequiredViewAsType(view, R.id.usernamePasswordStrengthView, "field 'mUsernameResult'", PasswordStrengthView.class);
        setUpProfileActivity.mPasswordEdit = Utils.findRequiredViewAsType(view, R.id.setUpProfilePasswordField, "field 'mPasswordEdit'", AppEditText.class);
        setUpProfileActivity.mPasswordResult = Utils.findRequiredViewAsType(view, R.id.passwordStrengthView, "field 'mPasswordResult'", PasswordStrengthView.class);
        setUpProfileActivity.mRepeatPasswordEdit = Utils.findRequiredViewAsType(view, R.id.repeatSetUpProfilePasswordField, "field 'mRepeatPasswordEdit'", AppEditText.class);
        setUpProfileActivity.mSubmitButton = Utils.findRequiredViewAsType(view, R.id.activateProfileSubmitButton, "field 'mSubmitButton'", SubmitButton.class);
        setUpProfileActivity.mUsernameErrorText = Utils.findRequiredViewAsType(view, R.id.setUpProfileUsernameError, "field 'mUsernameErrorText'", TextView.class);
    }

    @Override
    public void unbind() {
        SetUpProfileActivity setUpProfileActivity = this.target;
        if (setUpProfileActivity != null) {
            // Clearing target before the fields means any later unbind call sees null and throws.
            this.target = null;
            setUpProfileActivity.mDescription = null;
            setUpProfileActivity.mEmailEdit = null;
            setUpProfileActivity.mUserNameContainer = null;
            setUpProfileActivity.mUsernameEdit = null;
            setUpProfileActivity.mUsernameResult = null;
            setUpProfileActivity.mPasswordEdit = null;
            setUpProfileActivity.mPasswordResult = null;
            setUpProfileActivity.mRepeatPasswordEdit = null;
            setUpProfileActivity.mSubmitButton = null;
            setUpProfileActivity.mUsernameErrorText = null;
            return;
        }
        // Reached only when unbind runs a second time on the same instance.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
