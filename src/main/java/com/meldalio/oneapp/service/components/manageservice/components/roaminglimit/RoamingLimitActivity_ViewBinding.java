/*
 * Connects a roaming-limit activity to its inflated layout. The constructor looks up seven child
 * views by resource id and stores each in a field of the activity, and unbind later releases the
 * activity.
 */
package com.meldalio.oneapp.service.components.manageservice.components.roaminglimit;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.R;
import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.core.widgets.CoreProgressBar;
import com.meldalio.oneapp.core.widgets.SubmitButton;
import butterknife.internal.Utils;

public class RoamingLimitActivity_ViewBinding implements Unbinder {
    private RoamingLimitActivity target;

    /**
     * Each lookup throws if the id is missing from view, or, for the typed lookups, if the view
     * found has another class. The quoted field description appears in the error message, so the
     * layout must supply all seven views.
     */
    public RoamingLimitActivity_ViewBinding(RoamingLimitActivity roamingLimitActivity, View view) {
        this.target = roamingLimitActivity;
        roamingLimitActivity.mProgressBar = Utils.findRequiredViewAsType(view, R.id.progress_bar, "field 'mProgressBar'", CoreProgressBar.class);
        roamingLimitActivity.mContainerView = Utils.findRequiredView(view, 2131297698, "field 'mContainerView'");
        roamingLimitActivity.mPhoneNumber = Utils.findRequiredViewAsType(view, 2131297875, "field 'mPhoneNumber'", AppEditText.class);
        roamingLimitActivity.mSubmitBtn = Utils.findRequiredViewAsType(view, 2131296558, "field 'mSubmitBtn'", SubmitButton.class);
        roamingLimitActivity.mHeading = Utils.findRequiredViewAsType(view, 2131298084, "field 'mHeading'", TextView.class);
        roamingLimitActivity.mDescription = Utils.findRequiredViewAsType(view, 2131298083, "field 'mDescription'", TextView.class);
        roamingLimitActivity.mAmountContainer = Utils.findRequiredViewAsType(view, 2131296367, "field 'mAmountContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Only the reference to the activity is dropped here, and the seven activity fields keep
        // their views.
        this.target = null;
    }
}
