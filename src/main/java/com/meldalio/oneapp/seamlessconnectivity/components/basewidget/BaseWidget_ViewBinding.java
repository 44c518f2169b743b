/*
 * Binding that fills BaseWidget's container field from the source view and clears it again on
 * unbind.
 */
package com.meldalio.oneapp.seamlessconnectivity.components.basewidget;

import android.view.View;

import butterknife.Unbinder;

import app.core.R;
import butterknife.internal.Utils;

public class BaseWidget_ViewBinding implements Unbinder {
    private BaseWidget target;

    public BaseWidget_ViewBinding(BaseWidget pTarget, View pSource) {
        this.target = pTarget;

        // findRequiredView throws when container_view is absent, so every subclass layout needs
        // that id.
        pTarget.mContainerView = Utils.findRequiredView(pSource, R.id.container_view, "field 'mContainerView'");
    }

    public void unbind() {
        BaseWidget baseWidget = this.target;
        // A second unbind throws instead of clearing the field twice.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        baseWidget.mContainerView = null;
    }
}
