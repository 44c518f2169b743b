/*
 * Connects the scan fragment's container and progress bar to its layout. findRequiredViewAsType
 * throws when either view is missing or mistyped, and unbind clears both.
 */
package com.meldalio.oneapp.homegateway.components.onboarding.components.scanqrcode;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import app.core.R;
import butterknife.internal.Utils;

public class ScanQRCodeFragment_ViewBinding implements Unbinder {
    private ScanQRCodeFragment target;

    public ScanQRCodeFragment_ViewBinding(ScanQRCodeFragment target, View source) {
        this.target = target;

        // The container is looked up by a literal id rather than an R field.
        target.mContainer = Utils.findRequiredViewAsType(source, 2131296875, "field 'mContainer'", LinearLayout.class);
        target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgress'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        ScanQRCodeFragment target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContainer = null;
        target.mProgress = null;
    }
}
