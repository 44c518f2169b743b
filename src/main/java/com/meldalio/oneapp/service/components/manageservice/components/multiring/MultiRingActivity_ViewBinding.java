/*
 * Binds the seven view fields of MultiRingActivity to child views of source, and nulls them on
 * unbind. Every lookup is required, so a missing id or a view of the wrong class throws, and the
 * field name appears in the message. A second unbind throws IllegalStateException because target
 * is already null.
 */
package com.meldalio.oneapp.service.components.manageservice.components.multiring;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.R;
import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.core.widgets.AppSwitch;
import com.meldalio.oneapp.core.widgets.CoreProgressBar;
import com.meldalio.oneapp.core.widgets.SubmitButton;
import butterknife.internal.Utils;

public class MultiRingActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and null after it.
     */
    private MultiRingActivity target;

    public MultiRingActivity_ViewBinding(MultiRingActivity target, View source) {
        this.target = target;

        // mMultiRingContainer is found by a literal numeric id rather than an R constant, and with
        // no type check because it is declared as a plain View.
        target.mMultiRingContainer = Utils.findRequiredView(source, 2131297698, "field 'mMultiRingContainer'");
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", CoreProgressBar.class);
        target.mMultiRingName = Utils.findRequiredViewAsType(source, R.id.multi_ring_name, "field 'mMultiRingName'", TextView.class);
        target.mDescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'mDescription'", TextView.class);
        target.mSwitch = Utils.findRequiredViewAsType(source, R.id.switch_multi_ring, "field 'mSwitch'", AppSwitch.class);
        target.mPhoneNumber = Utils.findRequiredViewAsType(source, R.id.multi_ring_phone_number, "field 'mPhoneNumber'", AppEditText.class);
        target.mSubmitBtn = Utils.findRequiredViewAsType(source, R.id.button_set, "field 'mSubmitBtn'", SubmitButton.class);
    }

    public void unbind() {
        MultiRingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views, so later use of any of
        // them on the activity finds null.
        target.mMultiRingContainer = null;
        target.mProgressBar = null;
        target.mMultiRingName = null;
        target.mDescription = null;
        target.mSwitch = null;
        target.mPhoneNumber = null;
        target.mSubmitBtn = null;
    }
}
