/*
 * Looks up the widget's three views under a source view and assigns them to its fields, failing if
 * any is missing or has the wrong type. unbind clears them and throws if called a second time.
 */
package com.meldalio.oneapp.seamlessconnectivity.components.technicaldetailswidget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.R;
import butterknife.internal.Utils;

public class SeamlessConnectivityTechnicalDetailsWidget_ViewBinding implements Unbinder {
    private SeamlessConnectivityTechnicalDetailsWidget target;

    public SeamlessConnectivityTechnicalDetailsWidget_ViewBinding(SeamlessConnectivityTechnicalDetailsWidget target, View source) {
        // target is held so that unbind can null these same fields.
        this.target = target;
        target.mDetails = Utils.findRequiredViewAsType(source, app.core.R.id.sc_technical_details_header, "field 'mDetails'", TextView.class);
        target.mReadMoreContainer = Utils.findRequiredViewAsType(source, app.core.R.id.read_more_container, "field 'mReadMoreContainer'", ViewGroup.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    }

    public void unbind() {
        SeamlessConnectivityTechnicalDetailsWidget target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind call fail the null check above.
        this.target = null;
        target.mDetails = null;
        target.mReadMoreContainer = null;
        target.mTitle = null;
    }
}
