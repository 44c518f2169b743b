/*
 * Connects the six view fields of ChangePasswordActivity to views in a source hierarchy and
 * disconnects them again. The constructor looks up each view by id and checks its type with
 * findRequiredViewAsType. unbind nulls the fields and the stored target, so it can succeed only
 * once.
 */
package com.meldalio.oneapp.service.components.changepassword;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import app.core.R;
import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.core.widgets.CoreProgressBar;
import com.meldalio.oneapp.core.widgets.SubmitButton;

import app.core.PasswordStrengthView;
import butterknife.internal.Utils;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while the bindings are live; unbind sets it to null, which makes a second unbind
     * throw IllegalStateException.
     */
    private ChangePasswordActivity target;

    public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target, View source) {
        this.target = target;
        // Each description string is what findRequiredViewAsType reports if the id is missing or
        // the view has the wrong class.
        target.mPasswordField = Utils.findRequiredViewAsType(source, 2131297843, "field 'mPasswordField'", AppEditText.class);
        target.mPasswordResult = Utils.findRequiredViewAsType(source, 2131298052, "field 'mPasswordResult'", PasswordStrengthView.class);
        target.mRepeatPasswordField = Utils.findRequiredViewAsType(source, 2131298034, "field 'mRepeatPasswordField'", AppEditText.class);
        target.mSubmitBtn = Utils.findRequiredViewAsType(source, 2131298287, "field 'mSubmitBtn'", SubmitButton.class);
        target.mMainContainer = Utils.findRequiredViewAsType(source, 2131297632, "field 'mMainContainer'", LinearLayout.class);
        target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgress'", CoreProgressBar.class);
    }

    public void unbind() {
        ChangePasswordActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The target reference is cleared before the fields, so the binding is marked as
            // cleared even though it still holds the local copy it needs below.
            this.target = null;
            target.mPasswordField = null;
            target.mPasswordResult = null;
            target.mRepeatPasswordField = null;
            target.mSubmitBtn = null;
            target.mMainContainer = null;
            target.mProgress = null;
        }
    }
}
