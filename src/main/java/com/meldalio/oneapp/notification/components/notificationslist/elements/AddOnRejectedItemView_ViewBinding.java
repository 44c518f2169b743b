package com.meldalio.oneapp.notification.components.notificationslist.elements;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.R;
import com.meldalio.oneapp.core.widgets.SubmitButton;

import o.u44f;

/**
 * Assigns the item view's fields from views found under source. unbind reverses every assignment.
 */
public class AddOnRejectedItemView_ViewBinding implements Unbinder {
    private AddOnRejectedItemView target;

    public AddOnRejectedItemView_ViewBinding(AddOnRejectedItemView target, View source) {
        this.target = target;

        target.mContainer = u44f.ॱ(source, R.id.container, "field 'mContainer'", LinearLayout.class);
        target.mTextTitle = u44f.ॱ(source, app.core.R.id.text_title, "field 'mTextTitle'", TextView.class);
        target.mTextSubtitle = u44f.ॱ(source, app.core.R.id.text_subtitle, "field 'mTextSubtitle'", TextView.class);
        target.mTextMessage = u44f.ॱ(source, app.core.R.id.text_message, "field 'mTextMessage'", TextView.class);
        target.mRejectReasonContainer = u44f.ॱ(source, R.id.reject_reason_container, "field 'mRejectReasonContainer'", ViewGroup.class);
        target.mAddOnDetailsContainer = u44f.ॱ(source, R.id.addon_details_container, "field 'mAddOnDetailsContainer'", ViewGroup.class);
        target.mAddOnDetailsText = u44f.ॱ(source, R.id.addon_details_text, "field 'mAddOnDetailsText'", TextView.class);
        target.mRejectReasonText = u44f.ॱ(source, R.id.reject_reason_text, "field 'mRejectReasonText'", TextView.class);
        target.mOkayButton = u44f.ॱ(source, R.id.okay_button, "field 'mOkayButton'", SubmitButton.class);
        // Unlike the calls above, no class is passed here. The field is declared as a plain View.
        target.mDivider = u44f.ˊ(source, app.core.R.id.divider, "field 'mDivider'");
    }

    @Override
    public void unbind() {
        AddOnRejectedItemView target = this.target;
        // A second unbind throws because target was cleared by the first call.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Drop the stored reference before nulling fields, so the bindings count as released even
        // midway.
        this.target = null;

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
