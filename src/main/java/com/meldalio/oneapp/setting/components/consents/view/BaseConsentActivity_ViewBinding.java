/*
 * Assigns BaseConsentActivity's seven bound views from a source view, each looked up by id and
 * required to exist with the given type.
 */
package com.meldalio.oneapp.setting.components.consents.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.R;
import com.meldalio.oneapp.core.widgets.SubmitButton;

import app.core.ValidationInstructionTextView;

import butterknife.internal.Utils;

public class BaseConsentActivity_ViewBinding implements Unbinder {
    private BaseConsentActivity target;

    /**
     * A missing view, or one of the wrong type, makes its lookup throw, so any layout a subclass
     * uses must contain all seven ids.
     */
    public BaseConsentActivity_ViewBinding(BaseConsentActivity pTarget, View pSource) {
        target = pTarget;
        pTarget.mTitle = Utils.findRequiredViewAsType(pSource, R.id.title, "field 'mTitle'", TextView.class);
        pTarget.mDescription = Utils.findRequiredViewAsType(pSource, app.core.R.id.description, "field 'mDescription'", TextView.class);
        pTarget.mCheckboxContainer = Utils.findRequiredViewAsType(pSource, app.core.R.id.checkbox_container, "field 'mCheckboxContainer'", ViewGroup.class);
        // These four ids are given as plain numbers rather than R constants; the lookup works the
        // same way.
        pTarget.mContinue = Utils.findRequiredViewAsType(pSource, 2131298288, "field 'mContinue'", SubmitButton.class);
        pTarget.mLoadingContainer = Utils.findRequiredViewAsType(pSource, 2131297496, "field 'mLoadingContainer'", ViewGroup.class);
        pTarget.mContentContainer = Utils.findRequiredViewAsType(pSource, 2131296906, "field 'mContentContainer'", ViewGroup.class);
        pTarget.mValidationInstruction = Utils.findRequiredViewAsType(pSource, 2131298666, "field 'mValidationInstruction'", ValidationInstructionTextView.class);
    }

    /**
     * Only the target reference is dropped: the activity's view fields stay set, and calling
     * unbind again does not throw.
     */
    @Override
    public void unbind() {
        target = null;
    }
}
