/*
 * Binds the rename fragment's views. The constructor looks up eight required views by id in the
 * inflated root, checks their types and assigns them to the fragment's package-private fields,
 * which is why it sits in the same package. unbind clears those fields and its own target
 * reference, so it works once per binding and a second call throws.
 */
package com.meldalio.oneapp.service.components.serviceslists.renameservice;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.meldalio.oneapp.core.widgets.AppButton;
import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.core.widgets.SubmitButton;
import com.meldalio.oneapp.core.widgets.toolbar.AppFullBottomSheetToolbar;

import app.core.R;
import butterknife.internal.Utils;

public class RenameServiceFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the binding as cleared.
     */
    private RenameServiceFragment target;

    public RenameServiceFragment_ViewBinding(RenameServiceFragment target, View source) {
        this.target = target;

        // A missing view or one of the wrong type throws, and the message names the field, for
        // example 'mContainer'.
        target.mContainer = Utils.findRequiredViewAsType(
                source, R.id.toolbar_container, "field 'mContainer'", LinearLayout.class);
        target.mProgressBar = Utils.findRequiredViewAsType(
                source, R.id.action_loader, "field 'mProgressBar'", ProgressBar.class);
        target.mNewNameText = Utils.findRequiredViewAsType(
                source, R.id.rename_service_edit_text, "field 'mNewNameText'", AppEditText.class);
        target.mCharsRemainingText = Utils.findRequiredViewAsType(
                source, R.id.rename_service_text_limit_description, "field 'mCharsRemainingText'", TextView.class);
        target.mSubmitButton = Utils.findRequiredViewAsType(
                source, R.id.rename_service_submit_button, "field 'mSubmitButton'", SubmitButton.class);
        target.mToolbar = Utils.findRequiredViewAsType(
                source, R.id.rename_dialog_toolbar, "field 'mToolbar'", AppFullBottomSheetToolbar.class);
        target.mTextFieldInfo = Utils.findRequiredViewAsType(
                source, R.id.rename_service_text_field_info, "field 'mTextFieldInfo'", TextView.class);
        target.mResetButton = Utils.findRequiredViewAsType(
                source, R.id.rename_service_rest_buton, "field 'mResetButton'", AppButton.class);
    }

    @Override
    public void unbind() {
        // Guards against a second unbind on the same binding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is copied locally and cleared first, so the binding is marked released before
        // the fields are nulled.
        RenameServiceFragment target = this.target;
        this.target = null;

        // Nulling each field drops the fragment's hold on the view hierarchy it was bound to.
        target.mContainer = null;
        target.mProgressBar = null;
        target.mNewNameText = null;
        target.mCharsRemainingText = null;
        target.mSubmitButton = null;
        target.mToolbar = null;
        target.mTextFieldInfo = null;
        target.mResetButton = null;
    }
}
