/*
 * Looks up five required child views of the given root view and assigns them, typed, to fields of
 * a BaseActivateAddonActivity so the activity can use them once the binding is built. Each lookup
 * goes through ButterKnife's Utils.findRequiredViewAsType, which fails when a view is missing or
 * has another class; the quoted field name is what that failure reports.
 */
package com.meldalio.oneapp.service.components.addon.baseactivateaddon;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.R;
import com.meldalio.oneapp.service.elements.ProductBriefInfoCardView;

import com.meldalio.oneapp.core.widgets.SubmitButton;
import app.core.ContainerView;
import butterknife.internal.Utils;

public class BaseActivateAddonActivity_ViewBinding implements Unbinder {

    private BaseActivateAddonActivity target;

    /**
     * All lookups happen here at once, so a layout without one of these views fails at binding
     * time rather than at first use of the field.
     */
    public BaseActivateAddonActivity_ViewBinding(BaseActivateAddonActivity baseActivateAddonActivity, View view) {
        this.target = baseActivateAddonActivity;
        baseActivateAddonActivity.mProductInfo = Utils.findRequiredViewAsType(view, 2131298688, "field 'mProductInfo'", ProductBriefInfoCardView.class);
        baseActivateAddonActivity.mProgressBar = Utils.findRequiredViewAsType(view, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
        baseActivateAddonActivity.mContainer = Utils.findRequiredViewAsType(view, app.core.R.id.container, "field 'mContainer'", ContainerView.class);
        baseActivateAddonActivity.mPurchaseButton = Utils.findRequiredViewAsType(view, 2131296593, "field 'mPurchaseButton'", SubmitButton.class);
        baseActivateAddonActivity.mActionDescription = Utils.findRequiredViewAsType(view, 2131296324, "field 'mActionDescription'", TextView.class);
    }

    @Override
    public void unbind() {
    }

}
