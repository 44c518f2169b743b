/*
 * Wires the activity's view fields. The constructor looks up each view by id under source, checks
 * its type, and assigns it to the matching field on the target. A view that is missing or of
 * another type makes the lookup throw, so the activity's layout must already be set when this
 * runs.
 */
package com.meldalio.oneapp.billing.components.enterbillamount;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;

import com.meldalio.oneapp.core.widgets.AppProgressBar;
import com.meldalio.oneapp.core.widgets.SubmitButton;

import app.core.ResourceIds;
import butterknife.internal.Utils;

public class EnterBillingAmountActivity_ViewBinding implements Unbinder {

    private EnterBillingAmountActivity target;

    /**
     * Assignment order does not matter; every lookup is independent and each one must succeed.
     */
    public EnterBillingAmountActivity_ViewBinding(EnterBillingAmountActivity target, View source) {
        this.target = target;
        target.mContentContainer = Utils.findRequiredViewAsType(source, ResourceIds.Ids.contentContainer,
                "field 'mContentContainer'", ScrollView.class);
        target.mContainer = Utils.findRequiredViewAsType(source, ResourceIds.Ids.container,
                "field 'mContainer'", LinearLayout.class);
        target.mActionContainer = Utils.findRequiredViewAsType(source, ResourceIds.Ids.actionContainer,
                "field 'mActionContainer'", RelativeLayout.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, ResourceIds.Ids.progressBar,
                "field 'mProgressBar'", AppProgressBar.class);
        target.mSubmitButton = Utils.findRequiredViewAsType(source, ResourceIds.Ids.submitButton,
                "field 'mSubmitButton'", SubmitButton.class);
    }

    @Override
    public void unbind() {
        // Only the reference held here is cleared; the view fields already assigned on the
        // activity keep their values.
        this.target = null;
    }
}
