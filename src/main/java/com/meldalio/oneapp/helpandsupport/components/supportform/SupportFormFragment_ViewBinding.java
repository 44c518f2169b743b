/*
 * Looks up the support form's eighteen views in the given root and stores each in the matching
 * field of the fragment, then clears all of them on unbind. Each lookup requires the id to exist
 * in the layout with a view of the stated class. Otherwise the lookup throws IllegalStateException
 * whose message names the field. One binding object can be unbound only once: a second unbind
 * throws. Adding a view to the form therefore means a lookup in the constructor and a matching
 * null in unbind.
 */
package com.meldalio.oneapp.helpandsupport.components.supportform;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldalio.oneapp.core.widgets.AppButton;
import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.core.widgets.AppProgressBar;
import com.meldalio.oneapp.core.widgets.AppSpinner;
import com.meldalio.oneapp.core.widgets.SubmitButton;
import com.meldalio.oneapp.core.widgets.toolbar.AppFullBottomSheetToolbar;

import app.core.R;

/**
 * Binds the support form's views from the fragment's layout; every one is required.
 */
public class SupportFormFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment from construction until unbind. Setting it to null there is how a
     * repeated unbind is detected.
     */
    private SupportFormFragment target;

    @SuppressWarnings("unchecked")
    public SupportFormFragment_ViewBinding(SupportFormFragment target, View source) {
        // Stored before the lookups so unbind can reach the fragment later.
        this.target = target;
        // The quoted string only feeds the failure message. When a field is renamed, this text
        // should change with it so errors name the right field.
        target.mQuestionEdit = Utils.findRequiredViewAsType(source, R.id.question_edit, "field 'mQuestionEdit'", AppEditText.class);
        target.mCategorySpinner = Utils.findRequiredViewAsType(source, R.id.category_spinner, "field 'mCategorySpinner'", AppSpinner.class);
        target.mPhoneNumberEdit = Utils.findRequiredViewAsType(source, R.id.phone_number_edit, "field 'mPhoneNumberEdit'", AppEditText.class);
        target.mEmailEdit = Utils.findRequiredViewAsType(source, R.id.email_edit, "field 'mEmailEdit'", AppEditText.class);
        target.mBillingAccountSpinner = Utils.findRequiredViewAsType(source, R.id.billing_account_spinner, "field 'mBillingAccountSpinner'", AppSpinner.class);
        target.mBillingDateSpinner = Utils.findRequiredViewAsType(source, R.id.billing_date_spinner, "field 'mBillingDateSpinner'", AppSpinner.class);
        target.mServiceIdSpinner = Utils.findRequiredViewAsType(source, R.id.service_id_spinner, "field 'mServiceIdSpinner'", AppSpinner.class);
        target.mBillingItemSpinner = Utils.findRequiredViewAsType(source, R.id.billing_item_spinner, "field 'mBillingItemSpinner'", AppSpinner.class);
        // The view under submit_button must be a SubmitButton or a subclass; a plain button there
        // makes the lookup throw.
        target.mSubmitButton = Utils.findRequiredViewAsType(source, R.id.submit_button, "field 'mSubmitButton'", SubmitButton.class);
        target.mAttachmentButton = Utils.findRequiredViewAsType(source, R.id.attachment_button, "field 'mAttachmentButton'", AppButton.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", AppProgressBar.class);
        target.mDeleteAttachment = Utils.findRequiredViewAsType(source, R.id.delete_attachment, "field 'mDeleteAttachment'", ImageView.class);
        target.mContentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'mContentContainer'", LinearLayout.class);
        target.mAttachmentContainer = Utils.findRequiredViewAsType(source, R.id.attachment_container, "field 'mAttachmentContainer'", LinearLayout.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", AppFullBottomSheetToolbar.class);
        target.mAttachmentItem = Utils.findRequiredViewAsType(source, R.id.attachment_item, "field 'mAttachmentItem'", TextView.class);
        target.mSubCategorySpinner = Utils.findRequiredViewAsType(source, R.id.sub_category_spinner, "field 'mSubCategorySpinner'", AppSpinner.class);
        target.mRemainingCharacter = Utils.findRequiredViewAsType(source, R.id.remaining_character, "field 'mRemainingCharacter'", TextView.class);
    }

    @Override
    public void unbind() {
        SupportFormFragment target = this.target;
        // The first unbind sets target to null, so a repeated call lands here and throws instead
        // of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Drops this binding's reference to the fragment before its fields are cleared.
        this.target = null;
        // Nulling each field releases its view, so the fragment no longer holds views of its old
        // layout. Any use of these fields after unbind throws NullPointerException until they are
        // bound again.
        target.mQuestionEdit = null;
        target.mCategorySpinner = null;
        target.mPhoneNumberEdit = null;
        target.mEmailEdit = null;
        target.mBillingAccountSpinner = null;
        target.mBillingDateSpinner = null;
        target.mServiceIdSpinner = null;
        target.mBillingItemSpinner = null;
        target.mSubmitButton = null;
        target.mAttachmentButton = null;
        target.mProgressBar = null;
        target.mDeleteAttachment = null;
        target.mContentContainer = null;
        target.mAttachmentContainer = null;
        target.mToolbar = null;
        target.mAttachmentItem = null;
        target.mSubCategorySpinner = null;
        target.mRemainingCharacter = null;
    }
}
