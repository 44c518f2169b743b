/*
 * Assigns the activity's bound view fields by looking up each view by resource id in the given
 * root view. Utils.findRequiredViewAsType fails when a view is missing or of the wrong type, and
 * the quoted field name labels that failure. The constructor therefore needs a root view whose
 * layout contains every listed id, and the fields are only usable once it has run.
 */
package com.meldalio.oneapp.service.components.addon.deactivateaddon;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.core.R;
import com.meldalio.oneapp.core.widgets.SubmitButton;
import com.meldalio.oneapp.service.elements.ProductBriefInfoCardView;

import com.meldalio.oneapp.core.widgets.AppButton;
import app.core.ButtonContainer;

public class DeactivateAddonActivity_ViewBinding implements Unbinder {

    /**
     * Holds the activity whose fields this binding filled in.
     */
    private DeactivateAddonActivity target;

    public DeactivateAddonActivity_ViewBinding(DeactivateAddonActivity deactivateAddonActivity, View view) {
        this.target = deactivateAddonActivity;
        // The fields are assigned in this order, so a missing view stops the binding before any
        // later field is set.
        deactivateAddonActivity.mProductInfo = Utils.findRequiredViewAsType(view, app.core.R.id.product_info, "field 'mProductInfo'", ProductBriefInfoCardView.class);
        deactivateAddonActivity.mList = Utils.findRequiredViewAsType(view, app.core.R.id.list_addons, "field 'mList'", RecyclerView.class);
        deactivateAddonActivity.mSubmitButton = Utils.findRequiredViewAsType(view, app.core.R.id.button_deactivate, "field 'mSubmitButton'", SubmitButton.class);
        deactivateAddonActivity.mDisabledSubmitButton = Utils.findRequiredViewAsType(view, app.core.R.id.disabled_button, "field 'mDisabledSubmitButton'", SubmitButton.class);
        deactivateAddonActivity.mSecondaryButton = Utils.findRequiredViewAsType(view, app.core.R.id.ghost_button, "field 'mSecondaryButton'", AppButton.class);
        deactivateAddonActivity.mBottomContainer = Utils.findRequiredViewAsType(view, app.core.R.id.container_actions, "field 'mBottomContainer'", FrameLayout.class);
        deactivateAddonActivity.mProgressBar = Utils.findRequiredViewAsType(view, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
        deactivateAddonActivity.mContainer = Utils.findRequiredViewAsType(view, app.core.R.id.container, "field 'mContainer'", RelativeLayout.class);
        deactivateAddonActivity.mAppButtonContainer = Utils.findRequiredViewAsType(view, app.core.R.id.app_button_container, "field 'mAppButtonContainer'", ButtonContainer.class);
    }

    @Override
    public void unbind() {
    }
}
