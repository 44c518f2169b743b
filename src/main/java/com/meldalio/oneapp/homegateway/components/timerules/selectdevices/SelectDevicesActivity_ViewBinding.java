/*
 * Fills a SelectDevicesActivity's four view fields by looking each view up by id in the given view
 * tree and casting it to the field's type. A missing view or a wrong type fails during
 * construction. Unbinding only forgets the target.
 */
package com.meldalio.oneapp.homegateway.components.timerules.selectdevices;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import app.core.R;

import com.meldalio.oneapp.core.widgets.AppButton;
import butterknife.internal.Utils;

public class SelectDevicesActivity_ViewBinding implements Unbinder {
    private SelectDevicesActivity target;

    public SelectDevicesActivity_ViewBinding(SelectDevicesActivity selectDevicesActivity, View view) {
        this.target = selectDevicesActivity;
        // All four fields are assigned here, so the activity may use any of them only after this
        // constructor has run.
        selectDevicesActivity.mMainContainer = Utils.findRequiredViewAsType(view, 2131297633, "field 'mMainContainer'", LinearLayout.class);
        selectDevicesActivity.mDevicesContainer = Utils.findRequiredViewAsType(view, 2131296825, "field 'mDevicesContainer'", LinearLayout.class);
        selectDevicesActivity.mBackToRuleBtn = Utils.findRequiredViewAsType(view, 2131296519, "field 'mBackToRuleBtn'", AppButton.class);
        selectDevicesActivity.mProgressBar = Utils.findRequiredViewAsType(view, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        // The activity's view fields are left as they are; only this object's reference is
        // cleared.
        this.target = null;
    }
}
