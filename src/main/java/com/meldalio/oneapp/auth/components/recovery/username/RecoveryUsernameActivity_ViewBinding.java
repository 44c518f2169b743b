/*
 * Looks up the four views of RecoveryUsernameActivity in a given root view and writes them
 * straight into the activity's package-visible fields; unbind nulls them again. The constructor
 * must run before the activity uses any of these fields.
 */
package com.meldalio.oneapp.auth.components.recovery.username;

import android.view.View;

import butterknife.Unbinder;

import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.core.widgets.SubmitButton;

import com.meldalio.oneapp.core.widgets.AppButton;
import butterknife.internal.Utils;

public class RecoveryUsernameActivity_ViewBinding implements Unbinder {

    private RecoveryUsernameActivity target;

    /**
     * Every lookup below throws if its view is missing from source or has another type, so binding
     * fails as soon as one is absent.
     */
    public RecoveryUsernameActivity_ViewBinding(RecoveryUsernameActivity target, View source) {
        this.target = target;

        // Ids must match the @BindView ids in RecoveryUsernameActivity. The call and back buttons
        // share the AppButton type, so swapping their ids would still bind without error.
        target.mEmailInput = Utils.findRequiredViewAsType(source, 2131297219, "field 'mEmailInput'", AppEditText.class);
        // Bound as SubmitButton, the type that getSubmitButton returns to the presenter.
        target.mSubmitButton = Utils.findRequiredViewAsType(source, 2131297220, "field 'mSubmitButton'", SubmitButton.class);
        target.mCallButton = Utils.findRequiredViewAsType(source, 2131297218, "field 'mCallButton'", AppButton.class);
        target.mBackButton = Utils.findRequiredViewAsType(source, 2131297217, "field 'mBackButton'", AppButton.class);
    }

    @Override
    public void unbind() {
        // Calling unbind a second time throws, because the first call sets target to null.
        RecoveryUsernameActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so the binding holds no reference to the activity
        // after unbind.
        this.target = null;
        target.mEmailInput = null;
        target.mSubmitButton = null;
        target.mCallButton = null;
        target.mBackButton = null;
    }
}
