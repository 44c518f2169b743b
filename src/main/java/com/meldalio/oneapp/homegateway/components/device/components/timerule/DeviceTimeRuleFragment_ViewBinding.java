/*
 * Binds the rule list and the progress bar from the fragment's view into its fields, failing at
 * once if either is missing or has the wrong type. unbind nulls both fields and throws
 * IllegalStateException on a second call.
 */
package com.meldalio.oneapp.homegateway.components.device.components.timerule;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import app.core.R;

import androidx.recyclerview.widget.RecyclerView;
import butterknife.internal.Utils;

public class DeviceTimeRuleFragment_ViewBinding implements Unbinder {

    private DeviceTimeRuleFragment target;

    public DeviceTimeRuleFragment_ViewBinding(DeviceTimeRuleFragment target, View view) {
        this.target = target;
        target.mList = Utils.findRequiredViewAsType(view, app.core.R.id.list, "field 'mList'", RecyclerView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(view, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        DeviceTimeRuleFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes any later unbind call hit the "already cleared"
        // check.
        this.target = null;
        target.mList = null;
        target.mProgressBar = null;
    }

}
