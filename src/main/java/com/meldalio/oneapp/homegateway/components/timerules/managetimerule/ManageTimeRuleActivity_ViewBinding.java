/*
 * Fills a ManageTimeRuleActivity's list and progress-bar fields by looking each view up by id in
 * the given view tree. The lookup fails if a view is missing or has another type. Unbinding only
 * clears the stored target.
 */
package com.meldalio.oneapp.homegateway.components.timerules.managetimerule;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import app.core.R;

import androidx.recyclerview.widget.RecyclerView;
import butterknife.internal.Utils;

public class ManageTimeRuleActivity_ViewBinding implements Unbinder {
    private ManageTimeRuleActivity target;

    public ManageTimeRuleActivity_ViewBinding(ManageTimeRuleActivity manageTimeRuleActivity, View view) {
        this.target = manageTimeRuleActivity;
        manageTimeRuleActivity.mList = Utils.findRequiredViewAsType(view, 2131298017, "field 'mList'", RecyclerView.class);
        manageTimeRuleActivity.mProgress = Utils.findRequiredViewAsType(view, R.id.progress_bar, "field 'mProgress'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        // Only the target reference is dropped; mList and mProgress stay set on the activity.
        this.target = null;
    }
}
