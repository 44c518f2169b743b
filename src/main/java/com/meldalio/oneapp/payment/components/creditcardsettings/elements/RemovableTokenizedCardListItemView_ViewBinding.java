/*
 * Assigns the card row's six view fields from its inflated layout and nulls them on unbind. Every
 * lookup is required, so a missing id stops binding with an exception rather than leaving a null
 * field.
 */
package com.meldalio.oneapp.payment.components.creditcardsettings.elements;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.core.R;

public class RemovableTokenizedCardListItemView_ViewBinding implements Unbinder {
    private RemovableTokenizedCardListItemView target;

    public RemovableTokenizedCardListItemView_ViewBinding(RemovableTokenizedCardListItemView target, View source) {
        this.target = target;

        target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", ViewGroup.class);
        target.mNameText = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'mNameText'", TextView.class);
        target.mExpiryText = Utils.findRequiredViewAsType(source, R.id.text_expiry, "field 'mExpiryText'", TextView.class);
        target.mIconImage = Utils.findRequiredViewAsType(source, R.id.image_icon, "field 'mIconImage'", ImageView.class);
        // The divider is looked up as a plain View, so unlike the other five fields it gets no
        // type check.
        target.mDividerView = Utils.findRequiredView(source, R.id.view_divider, "field 'mDividerView'");
        target.mDeleteButton = Utils.findRequiredViewAsType(source, R.id.button_delete, "field 'mDeleteButton'", ImageButton.class);
    }

    @Override
    public void unbind() {
        // Reading and clearing target first makes a second unbind throw. After unbind the row's
        // view fields are null, so bindData or the setters would fail.
        RemovableTokenizedCardListItemView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContainer = null;
        target.mNameText = null;
        target.mExpiryText = null;
        target.mIconImage = null;
        target.mDividerView = null;
        target.mDeleteButton = null;
    }
}
