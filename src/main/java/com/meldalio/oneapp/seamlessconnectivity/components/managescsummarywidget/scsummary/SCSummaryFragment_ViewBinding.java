/*
 * Binds the summary fragment's container and its three consumption text views into its fields, and
 * clears them again on unbind.
 */
package com.meldalio.oneapp.seamlessconnectivity.components.managescsummarywidget.scsummary;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.R;

import butterknife.internal.Utils;

public class SCSummaryFragment_ViewBinding implements Unbinder {
    private SCSummaryFragment target;

    public SCSummaryFragment_ViewBinding(SCSummaryFragment target, View source) {
        this.target = target;
        // The container is bound as a plain View, while the other three lookups are typed as
        // TextView.
        target.mContainerView = Utils.findRequiredView(source, R.id.content_container, "field 'mContainerView'");
        target.mConsumption = Utils.findRequiredViewAsType(source, R.id.consumption, "field 'mConsumption'", TextView.class);
        target.mConsumptionUnit = Utils.findRequiredViewAsType(source, R.id.consumption_unit, "field 'mConsumptionUnit'", TextView.class);
        target.mConsumptionDetails = Utils.findRequiredViewAsType(source, R.id.consumption_details, "field 'mConsumptionDetails'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // Unbinding nulls the target and its view fields, so the binding and the fragment no
        // longer hold the views. A second unbind finds the target already null and throws.
        SCSummaryFragment target = this.target;
        if (target != null) {
            this.target = null;
            target.mContainerView = null;
            target.mConsumption = null;
            target.mConsumptionUnit = null;
            target.mConsumptionDetails = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
