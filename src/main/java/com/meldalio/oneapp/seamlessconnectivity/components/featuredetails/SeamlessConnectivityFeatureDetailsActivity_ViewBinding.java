/*
 * Looks up the seven views the feature-details activity uses, assigns them to its fields, and
 * nulls them all again on unbind.
 */
package com.meldalio.oneapp.seamlessconnectivity.components.featuredetails;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.R;

import com.meldalio.oneapp.core.widgets.SubmitButton;
import butterknife.internal.Utils;

/**
 * Binds the feature-details views by id, all through the app's R.
 */
public class SeamlessConnectivityFeatureDetailsActivity_ViewBinding implements Unbinder {
    private SeamlessConnectivityFeatureDetailsActivity target;

    public SeamlessConnectivityFeatureDetailsActivity_ViewBinding(SeamlessConnectivityFeatureDetailsActivity pTarget, View pSource) {
        this.target = pTarget;

        // Each lookup throws when its id is missing from pSource, so the layout must contain all
        // seven ids. The AsType variants also check the view's class, for example SubmitButton for
        // both action buttons.
        pTarget.mProgressBar = Utils.findRequiredViewAsType(pSource, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
        pTarget.mScrollView = Utils.findRequiredViewAsType(pSource, app.core.R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
        pTarget.mReadMoreContainer = Utils.findRequiredViewAsType(pSource, app.core.R.id.url_layout, "field 'mReadMoreContainer'", ViewGroup.class);
        pTarget.mTitle = Utils.findRequiredViewAsType(pSource, R.id.title, "field 'mTitle'", TextView.class);
        // The ineligible container is bound as a plain View, since the activity only toggles its
        // visibility.
        pTarget.mIneligibleContainer = Utils.findRequiredView(pSource, app.core.R.id.container_ineligible, "field 'mIneligibleContainer'");
        pTarget.mEligibleActionButton = Utils.findRequiredViewAsType(pSource, app.core.R.id.button_eligible, "field 'mEligibleActionButton'",
                SubmitButton.class);
        pTarget.mIneligibleActionButton = Utils.findRequiredViewAsType(pSource, app.core.R.id.button_ineligible, "field 'mIneligibleActionButton'",
                SubmitButton.class);
    }

    public void unbind() {
        SeamlessConnectivityFeatureDetailsActivity seamlessConnectivityFeatureDetailsActivity = this.target;
        // The target is captured, checked and cleared before any field is touched, so a second
        // unbind throws IllegalStateException without changing anything.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this the activity's view fields are null and must not be used.
        seamlessConnectivityFeatureDetailsActivity.mProgressBar = null;
        seamlessConnectivityFeatureDetailsActivity.mScrollView = null;
        seamlessConnectivityFeatureDetailsActivity.mReadMoreContainer = null;
        seamlessConnectivityFeatureDetailsActivity.mTitle = null;
        seamlessConnectivityFeatureDetailsActivity.mIneligibleContainer = null;
        seamlessConnectivityFeatureDetailsActivity.mEligibleActionButton = null;
        seamlessConnectivityFeatureDetailsActivity.mIneligibleActionButton = null;
    }
}
