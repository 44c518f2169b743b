/*
 * Binds four views from the inflated layout into the RenameDeviceActivity fields by resource id.
 * Utils.findRequiredViewAsType fails at once if a view is missing or has the wrong type. unbind
 * clears the same fields and may be called only once; a second call throws IllegalStateException.
 */
package com.meldalio.oneapp.homegateway.components.device.components.renamedevice;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.core.widgets.SubmitButton;

import app.core.R;
import butterknife.internal.Utils;

public class RenameDeviceActivity_ViewBinding implements Unbinder {

    private RenameDeviceActivity target;

    public RenameDeviceActivity_ViewBinding(RenameDeviceActivity target, View view) {
        this.target = target;
        target.mDeviceNameInput = Utils.findRequiredViewAsType(view, R.id.wifinametext, "field 'mDeviceNameInput'", AppEditText.class);
        target.mRenameDeviceBtn = Utils.findRequiredViewAsType(view, R.id.submit_btn, "field 'mRenameDeviceBtn'", SubmitButton.class);
        target.mCharacterRemainingText = Utils.findRequiredViewAsType(view, R.id.textChars, "field 'mCharacterRemainingText'", TextView.class);
        target.mDeviceGridContainer = Utils.findRequiredViewAsType(view, R.id.device_grid_container, "field 'mDeviceGridContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        RenameDeviceActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the target reference first is what makes any later unbind call hit the "already
        // cleared" check.
        this.target = null;
        target.mDeviceNameInput = null;
        target.mRenameDeviceBtn = null;
        target.mCharacterRemainingText = null;
        target.mDeviceGridContainer = null;
    }

}
