/*
 * Binds SupportFormActivity's nine widget fields by looking each one up as a required view of the
 * expected type in the source view, and clears the same nine in unbind. Every field is filled in
 * the constructor, so the activity's getters and onCreate wiring can use them only after this
 * binding has been created.
 */
package com.meldalio.oneapp.helpandsupport.components.supportform;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.core.R;
import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.core.widgets.AppSpinner;
import com.meldalio.oneapp.core.widgets.SubmitButton;
import com.meldalio.oneapp.serviceinterface.data.entities.service.IService;

import com.meldalio.oneapp.core.widgets.AppButton;

public class SupportFormActivity_ViewBinding implements Unbinder {

    private SupportFormActivity target;

    public SupportFormActivity_ViewBinding(SupportFormActivity target, View source) {
        this.target = target;

        target.mContentContainer = (ViewGroup) Utils.findRequiredViewAsType(source, R.id.container_content, "field 'mContentContainer'",
                                                                                 ViewGroup.class
        );
        target.mProgressBar = (ProgressBar) Utils.findRequiredViewAsType(source, app.core.R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
        // Only the raw AppSpinner class is checked at runtime; the String item type in the cast is
        // unchecked, and the same holds for the IService spinner below.
        target.mQuestionTypeSpinner = (AppSpinner<String>) Utils.findRequiredViewAsType(source, R.id.question_type, "field 'mQuestionTypeSpinner'",
                                                                                             AppSpinner.class
        );
        target.mServiceIdSpinner = (AppSpinner<IService>) Utils.findRequiredViewAsType(source, R.id.service_id, "field 'mServiceIdSpinner'",
                                                                                            AppSpinner.class
        );
        target.mQuestionEdit = (AppEditText) Utils.findRequiredViewAsType(source, R.id.question, "field 'mQuestionEdit'", AppEditText.class);
        target.mPhoneNumberEdit = (AppEditText) Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'mPhoneNumberEdit'",
                                                                                  AppEditText.class
        );
        target.mEmailEdit = (AppEditText) Utils.findRequiredViewAsType(source, R.id.email_address, "field 'mEmailEdit'", AppEditText.class);
        target.mSubmitButton = (SubmitButton) Utils.findRequiredViewAsType(source, R.id.submit, "field 'mSubmitButton'", SubmitButton.class);
        target.mBackButton = (AppButton) Utils.findRequiredViewAsType(source, R.id.button_back, "field 'mBackButton'", AppButton.class);
    }

    @Override
    public void unbind() {
        SupportFormActivity target = this.target;
        // target is cleared on the first unbind, so calling unbind twice fails here instead of
        // nulling fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After these assignments the activity no longer holds its views, and its getters such as
        // getEmailEdit return null until the views are bound again.
        target.mContentContainer = null;
        target.mProgressBar = null;
        target.mQuestionTypeSpinner = null;
        target.mServiceIdSpinner = null;
        target.mQuestionEdit = null;
        target.mPhoneNumberEdit = null;
        target.mEmailEdit = null;
        target.mSubmitButton = null;
        target.mBackButton = null;
    }
}
