/*
 * Wires the activity's four view fields to views found under a source view and clears them again
 * on unbind. Each lookup fails if the view is missing or has the wrong type. unbind may run only
 * once: a second call throws because target is already null.
 */
package com.meldalio.oneapp.seamlessconnectivity.components.technicaldetails;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import butterknife.Unbinder;

import app.core.R;

import com.meldalio.oneapp.core.widgets.SubmitButton;
import butterknife.internal.Utils;

public class SeamlessConnectivityTechnicalDetailsActivity_ViewBinding implements Unbinder {
    private SeamlessConnectivityTechnicalDetailsActivity target;

    public SeamlessConnectivityTechnicalDetailsActivity_ViewBinding(SeamlessConnectivityTechnicalDetailsActivity target, View source) {
        // target is kept so that unbind can clear these same fields later.
        this.target = target;
        target.mScrollView = Utils.findRequiredViewAsType(source, app.core.R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
        target.mContainer = Utils.findRequiredViewAsType(source, app.core.R.id.container, "field 'mContainer'", ViewGroup.class);
        target.mActionButton = Utils.findRequiredViewAsType(source, app.core.R.id.action_button, "field 'mActionButton'", SubmitButton.class);
    }

    public void unbind() {
        SeamlessConnectivityTechnicalDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is nulled before the fields, so any repeat call hits the exception above.
        this.target = null;
        target.mScrollView = null;
        target.mProgressBar = null;
        target.mContainer = null;
        target.mActionButton = null;
    }
}
