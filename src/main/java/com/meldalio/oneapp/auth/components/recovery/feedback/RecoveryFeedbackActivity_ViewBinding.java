/*
 * Looks up the back button of RecoveryFeedbackActivity in a given root view and writes it straight
 * into the activity field, so that field must stay non-private; unbind clears it again.
 */
package com.meldalio.oneapp.auth.components.recovery.feedback;

import android.view.View;

import butterknife.Unbinder;

import com.meldalio.oneapp.core.widgets.AppButton;
import butterknife.internal.Utils;

public class RecoveryFeedbackActivity_ViewBinding implements Unbinder {

    private RecoveryFeedbackActivity target;

    public RecoveryFeedbackActivity_ViewBinding(RecoveryFeedbackActivity target, View source) {
        this.target = target;

        // Throws if no view with this id exists or if it is not an AppButton; the id must match
        // the activity's @BindView.
        target.mBackButton = Utils.findRequiredViewAsType(source, 2131296418, "field 'mBackButton'", AppButton.class);
    }

    @Override
    public void unbind() {
        RecoveryFeedbackActivity target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mBackButton = null;
    }
}
