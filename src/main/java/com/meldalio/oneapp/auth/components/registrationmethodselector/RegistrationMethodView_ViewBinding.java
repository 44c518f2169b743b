/*
 * Fills and clears the row's three bound fields (icon, title and divider) from ids in the row
 * layout. unbind clears the target reference first, so a second call throws IllegalStateException.
 */
package com.meldalio.oneapp.auth.components.registrationmethodselector;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.R;
import butterknife.internal.Utils;

public class RegistrationMethodView_ViewBinding implements Unbinder {
    private RegistrationMethodView target;

    public RegistrationMethodView_ViewBinding(RegistrationMethodView target, View source) {
        this.target = target;

        target.mIcon = Utils.findRequiredViewAsType(source, R.id.registration_method_icon, "field 'mIcon'", ImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.registration_method_title, "field 'mTitle'", TextView.class);
        // The divider only needs to be a plain View, so findRequiredView is used without a type
        // check.
        target.mDivider = Utils.findRequiredView(source, R.id.registration_method_divider, "field 'mDivider'");
    }

    @Override
    public void unbind() {
        RegistrationMethodView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIcon = null;
        target.mTitle = null;
        target.mDivider = null;
    }
}
