/*
 * Connects AddOnRejectedItemView's view fields to views found by id in a source hierarchy, and
 * later disconnects them. The constructor fills each field once. unbind nulls the same fields and
 * forgets the target, so a binding can be cleared only once.
 */
package com.meldalio.oneapp.notification.components.notificationslist.elements;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.R;
import com.meldalio.oneapp.core.widgets.SubmitButton;

import butterknife.internal.Utils;

public class AddOnRejectedItemView_ViewBinding implements Unbinder {
    /**
     * Non-null while bound. unbind clears it, which is how a second unbind is detected.
     */
    private AddOnRejectedItemView target;

    /**
     * Each lookup throws an exception naming the field when the id is absent from source or the
     * view has a different type. Construction therefore either binds every field or stops at the
     * first missing one.
     */
    public AddOnRejectedItemView_ViewBinding(AddOnRejectedItemView target, View source) {
        this.target = target;

        target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", LinearLayout.class);
        target.mTextTitle = Utils.findRequiredViewAsType(source, app.core.R.id.text_title, "field 'mTextTitle'", TextView.class);
        target.mTextSubtitle = Utils.findRequiredViewAsType(source, app.core.R.id.text_subtitle, "field 'mTextSubtitle'", TextView.class);
        target.mTextMessage = Utils.findRequiredViewAsType(source, app.core.R.id.text_message, "field 'mTextMessage'", TextView.class);
        target.mRejectReasonContainer = Utils.findRequiredViewAsType(source, R.id.reject_reason_container, "field 'mRejectReasonContainer'", ViewGroup.class);
        target.mAddOnDetailsContainer = Utils.findRequiredViewAsType(source, R.id.addon_details_container, "field 'mAddOnDetailsContainer'", ViewGroup.class);
        target.mAddOnDetailsText = Utils.findRequiredViewAsType(source, R.id.addon_details_text, "field 'mAddOnDetailsText'", TextView.class);
        target.mRejectReasonText = Utils.findRequiredViewAsType(source, R.id.reject_reason_text, "field 'mRejectReasonText'", TextView.class);
        target.mOkayButton = Utils.findRequiredViewAsType(source, R.id.okay_button, "field 'mOkayButton'", SubmitButton.class);
        // The divider needs no particular view type, so it is fetched without a type check.
        target.mDivider = Utils.findRequiredView(source, app.core.R.id.divider, "field 'mDivider'");
    }

    @Override
    public void unbind() {
        AddOnRejectedItemView target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // The target is dropped before the fields are cleared, so any later unbind hits the check
        // above.
        this.target = null;

        // After these assignments the item view holds no references to its bound child views.
        target.mContainer = null;
        target.mTextTitle = null;
        target.mTextSubtitle = null;
        target.mTextMessage = null;
        target.mRejectReasonContainer = null;
        target.mAddOnDetailsContainer = null;
        target.mAddOnDetailsText = null;
        target.mRejectReasonText = null;
        target.mOkayButton = null;
        target.mDivider = null;
    }
}
