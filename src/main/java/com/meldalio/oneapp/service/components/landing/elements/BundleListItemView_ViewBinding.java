/*
 * Connects each view field of BundleListItemView to its child view in the inflated layout, and
 * clears the fields again. The constructor looks up each id in source and stores the result on the
 * target. A missing id or a view of the wrong class makes the lookup throw, and the quoted field
 * name appears in the message. unbind nulls the same eight fields and works once per binding.
 */
package com.meldalio.oneapp.service.components.landing.elements;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.R;
import butterknife.internal.Utils;

public class BundleListItemView_ViewBinding implements Unbinder {
    /**
     * Holds the view from construction until unbind; null afterwards marks the binding as cleared.
     */
    private BundleListItemView target;

    public BundleListItemView_ViewBinding(BundleListItemView target, View source) {
        this.target = target;

        target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", ViewGroup.class);
        target.mNameText = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'mNameText'", TextView.class);
        target.mSecondaryDesc = Utils.findRequiredViewAsType(source, R.id.text_secondary_description, "field 'mSecondaryDesc'", TextView.class);
        target.mIconImage = Utils.findRequiredViewAsType(source, app.core.R.id.image_icon, "field 'mIconImage'", ImageView.class);
        target.mRightArrowImage = Utils.findRequiredViewAsType(source, R.id.image_right_arrow, "field 'mRightArrowImage'", ImageView.class);
        // mDividerView is declared as a plain View, so it uses the untyped lookup with no class
        // check.
        target.mDividerView = Utils.findRequiredView(source, R.id.divider, "field 'mDividerView'");
        target.mDeleteButton = Utils.findRequiredViewAsType(source, R.id.button_delete, "field 'mDeleteButton'", FrameLayout.class);
        target.mDeleteImage = Utils.findRequiredViewAsType(source, R.id.image_magenta_11_delete, "field 'mDeleteImage'", ImageButton.class);
    }

    public void unbind() {
        BundleListItemView target = this.target;
        // A second unbind throws here instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContainer = null;
        target.mNameText = null;
        target.mSecondaryDesc = null;
        target.mIconImage = null;
        target.mRightArrowImage = null;
        target.mDividerView = null;
        target.mDeleteButton = null;
        target.mDeleteImage = null;
    }
}
