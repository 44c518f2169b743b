/*
 * Binds the description TextView of BaseAppBlockActivity by its id and clears it again on unbind;
 * findRequiredViewAsType fails if the layout has no R.id.description.
 */
package com.meldalio.oneapp.launcher.components.appblock;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.R;

import butterknife.internal.Utils;

public class BaseAppBlockActivity_ViewBinding implements Unbinder {
    private BaseAppBlockActivity target;

    public BaseAppBlockActivity_ViewBinding(BaseAppBlockActivity target, View source) {
        this.target = target;
        target.mDescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'mDescription'", TextView.class);
    }

    @Override
    public void unbind() {
        BaseAppBlockActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mDescription = null;
            return;
        }
    }
}
