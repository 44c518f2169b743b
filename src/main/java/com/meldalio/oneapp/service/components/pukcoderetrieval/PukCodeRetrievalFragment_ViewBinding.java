/*
 * Attaches the PUK code sheet's views to the fragment's fields and later detaches them. The
 * constructor looks each id up in the source view and assigns the match straight to a field of the
 * fragment, so those fields cannot be private. unbind nulls the same fields and drops the
 * fragment, which makes the binding single-use.
 */
package com.meldalio.oneapp.service.components.pukcoderetrieval;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldalio.oneapp.core.widgets.AppProgressBar;
import com.meldalio.oneapp.core.widgets.ContactDisplayView;
import com.meldalio.oneapp.core.widgets.toolbar.AppFullBottomSheetToolbar;

import app.core.ResourceIds;

/** Binds the views of the bottom-sheet PUK codes (the ids of its @BindView fields). */
public class PukCodeRetrievalFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment from construction until unbind. A null value means the bindings are
     * already cleared.
     */
    private PukCodeRetrievalFragment target;

    public PukCodeRetrievalFragment_ViewBinding(PukCodeRetrievalFragment target, View source) {
        this.target = target;
        // ButterKnife's findRequiredViewAsType throws if the id is missing from the source or the
        // view has another type, and the quoted field name appears in that error. A layout without
        // any one of these views therefore fails at bind time, not later on use.
        target.mToolbar = Utils.findRequiredViewAsType(source, ResourceIds.ViewIds.puk_code_toolbar, "field 'mToolbar'", AppFullBottomSheetToolbar.class);
        target.mTitle = Utils.findRequiredViewAsType(source, ResourceIds.ViewIds.puk_code_title, "field 'mTitle'", TextView.class);
        target.mPhoneNumberText = Utils.findRequiredViewAsType(source, ResourceIds.ViewIds.puk_code_phone_number, "field 'mPhoneNumberText'", TextView.class);
        target.pukCodeLabel = Utils.findRequiredViewAsType(source, ResourceIds.ViewIds.puk_code_label, "field 'pukCodeLabel'", TextView.class);
        target.mSimLabel = Utils.findRequiredViewAsType(source, ResourceIds.ViewIds.puk_code_sim_label, "field 'mSimLabel'", TextView.class);
        target.mSimIdText = Utils.findRequiredViewAsType(source, ResourceIds.ViewIds.puk_code_sim_id, "field 'mSimIdText'", TextView.class);
        target.pukCode = Utils.findRequiredViewAsType(source, ResourceIds.ViewIds.puk_code_value, "field 'pukCode'", TextView.class);
        target.serviceIcon = Utils.findRequiredViewAsType(source, ResourceIds.ViewIds.puk_code_service_icon, "field 'serviceIcon'", ImageView.class);
        target.contactImageDisplayContainer = Utils.findRequiredViewAsType(source, ResourceIds.ViewIds.puk_code_contact_display, "field 'contactImageDisplayContainer'", ContactDisplayView.class);
        target.mContainer = Utils.findRequiredViewAsType(source, ResourceIds.ViewIds.puk_code_container, "field 'mContainer'", LinearLayout.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, ResourceIds.ViewIds.puk_code_progress_bar, "field 'mProgressBar'", AppProgressBar.class);
    }

    @Override
    public void unbind() {
        // Calling unbind a second time throws instead of passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling each field lets the views be released with the layout while the fragment
        // instance lives on. Any code that touches these fields after unbind sees null.
        target.mToolbar = null;
        target.mTitle = null;
        target.mPhoneNumberText = null;
        target.pukCodeLabel = null;
        target.mSimLabel = null;
        target.mSimIdText = null;
        target.pukCode = null;
        target.serviceIcon = null;
        target.contactImageDisplayContainer = null;
        target.mContainer = null;
        target.mProgressBar = null;
        // Dropping the reference last is what makes the guard above catch a repeated unbind.
        target = null;
    }
}
