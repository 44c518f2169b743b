/*
 * Stores the list, empty placeholder and progress bar of an HgwDevicesActivity from its root view,
 * and sets those fields back to null on unbind. Each lookup uses ButterKnife's
 * findRequiredViewAsType, which throws when the id is missing from the layout or the view has a
 * different type. Unbind may succeed only once; a second call throws.
 */
package com.meldalio.oneapp.homegateway.components.device;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import app.core.R;

import androidx.recyclerview.widget.RecyclerView;
import butterknife.internal.Utils;

public class HgwDevicesActivity_ViewBinding implements Unbinder {
    private HgwDevicesActivity target;

    public HgwDevicesActivity_ViewBinding(HgwDevicesActivity hgwDevicesActivity, View view) {
        this.target = hgwDevicesActivity;
        hgwDevicesActivity.mList = Utils.findRequiredViewAsType(view, 2131298017, "field 'mList'", RecyclerView.class);
        hgwDevicesActivity.mEmptyContainer = Utils.findRequiredViewAsType(view, 2131296828, "field 'mEmptyContainer'", LinearLayout.class);
        hgwDevicesActivity.mProgress = Utils.findRequiredViewAsType(view, R.id.progress_bar, "field 'mProgress'", ProgressBar.class);
    }

    public void unbind() {
        HgwDevicesActivity hgwDevicesActivity = this.target;
        if (hgwDevicesActivity != null) {
            // Clearing target first is what sends a repeated unbind call to the exception below.
            this.target = null;
            hgwDevicesActivity.mList = null;
            hgwDevicesActivity.mEmptyContainer = null;
            hgwDevicesActivity.mProgress = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
