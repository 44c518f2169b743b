/*
 * Finds the container, icon, name and id views of BillingAccountListItemView by id in the given
 * source view and stores them in the row's fields. unbind nulls the same fields and clears the row
 * reference, and a second call throws.
 */
package com.meldalio.oneapp.billing.components.allbillingaccountlisting.elements;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import app.core.BillingScreenResourceIds;
import butterknife.internal.Utils;

public class BillingAccountListItemView_ViewBinding implements Unbinder {
    private BillingAccountListItemView target;

    public BillingAccountListItemView_ViewBinding(BillingAccountListItemView pTarget, View pSource) {
        target = pTarget;

        // A missing id or a view of the wrong type makes the lookup throw, with the quoted field
        // name in the message.
        pTarget.mContainer = Utils.findRequiredViewAsType(pSource, BillingScreenResourceIds.Ids.CONTAINER, "field 'mContainer'",
                ConstraintLayout.class);
        pTarget.mImageIcon = Utils.findRequiredViewAsType(pSource, BillingScreenResourceIds.Ids.IMAGE_ICON, "field 'mImageIcon'",
                ImageView.class);
        pTarget.mNameText = Utils.findRequiredViewAsType(pSource, BillingScreenResourceIds.Ids.NAME_TEXT, "field 'mNameText'",
                TextView.class);
        pTarget.mIdText = Utils.findRequiredViewAsType(pSource, BillingScreenResourceIds.Ids.ID_TEXT, "field 'mIdText'",
                TextView.class);
    }

    @Override
    public void unbind() {
        BillingAccountListItemView pTarget = this.target;
        // A null target shows the bindings were already cleared by an earlier call.
        if (pTarget == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        pTarget.mContainer = null;
        pTarget.mImageIcon = null;
        pTarget.mNameText = null;
        pTarget.mIdText = null;
    }
}
