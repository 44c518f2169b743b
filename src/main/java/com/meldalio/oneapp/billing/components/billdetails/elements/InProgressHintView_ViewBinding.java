/*
 * Fills the three view fields of an InProgressHintView from a source view and nulls them again on
 * unbind. The held target reference is what marks whether the bindings are still live.
 */
package com.meldalio.oneapp.billing.components.billdetails.elements;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.ResourceIds;
import butterknife.internal.Utils;

public class InProgressHintView_ViewBinding implements Unbinder {
    private InProgressHintView target;

    public InProgressHintView_ViewBinding(InProgressHintView view, View source) {
        this.target = view;
        // Each lookup is required: if source has no view with the id, or the view is not of the
        // given class, Utils throws an exception naming the field.
        view.mIcon = Utils.findRequiredViewAsType(source, ResourceIds.Ids.icon, "field 'mIcon'", ImageView.class);
        view.mTitle = Utils.findRequiredViewAsType(source, ResourceIds.Ids.title, "field 'mTitle'", TextView.class);
        view.mDescription = Utils.findRequiredViewAsType(source, ResourceIds.Ids.description, "field 'mDescription'", TextView.class);
    }

    public void unbind() {
        InProgressHintView target = this.target;
        // A second unbind finds target already null and throws, so unbind may run only once per
        // binding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mIcon = null;
        target.mTitle = null;
        target.mDescription = null;
    }
}
