/*
 * Binds the six child views of an admin contact row to that view's fields, and clears them again.
 * The constructor resolves each field by resource id against the inflated root. unbind reverses
 * this, after which the fields are null and this binding cannot be unbound again.
 */
package com.meldalio.oneapp.service.components.manageservice.components.selfcarepage.elements;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.R;
import com.meldalio.oneapp.core.widgets.ContactDisplayView;
import butterknife.internal.Utils;

public class AdminContactInformationView_ViewBinding implements Unbinder {
    private AdminContactInformationView target;

    /**
     * Every lookup is required. A missing id, or a view of the wrong class where a type is given,
     * throws with the quoted field description in the message, so the layout must contain all six
     * views.
     */
    public AdminContactInformationView_ViewBinding(AdminContactInformationView adminContactInformationView, View view) {
        this.target = adminContactInformationView;
        adminContactInformationView.mName = Utils.findRequiredViewAsType(view, 2131296358, "field 'mName'", TextView.class);
        adminContactInformationView.mNumber = Utils.findRequiredViewAsType(view, 2131296359, "field 'mNumber'", TextView.class);
        adminContactInformationView.mEmaiId = Utils.findRequiredViewAsType(view, 2131296357, "field 'mEmaiId'", TextView.class);
        adminContactInformationView.mDivider = Utils.findRequiredView(view, R.id.divider, "field 'mDivider'");
        adminContactInformationView.mContactDisplayImageview = Utils.findRequiredViewAsType(view, 2131297303, "field 'mContactDisplayImageview'", ContactDisplayView.class);
        adminContactInformationView.mButton = Utils.findRequiredViewAsType(view, 2131297868, "field 'mButton'", ImageButton.class);
    }

    @Override
    public void unbind() {
        AdminContactInformationView adminContactInformationView = this.target;
        if (adminContactInformationView == null) {
            // A second unbind finds target already null and throws here rather than clearing
            // again.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so the check above rejects every later call.
        this.target = null;
        adminContactInformationView.mName = null;
        adminContactInformationView.mNumber = null;
        adminContactInformationView.mEmaiId = null;
        adminContactInformationView.mDivider = null;
        adminContactInformationView.mContactDisplayImageview = null;
        adminContactInformationView.mButton = null;
    }
}
