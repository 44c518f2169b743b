/*
 * Binds the five view fields of PukCodeRetrievalActivity from the given root view and nulls them
 * on unbind. The title comes from a named resource id; the rest use the same numeric ids as the
 * activity's BindView annotations.
 */
package com.meldalio.oneapp.service.components.pukcoderetrieval;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.core.R;
import com.meldalio.oneapp.core.widgets.SubmitButton;

public class PukCodeRetrievalActivity_ViewBinding implements Unbinder {
    private PukCodeRetrievalActivity target;

    public PukCodeRetrievalActivity_ViewBinding(PukCodeRetrievalActivity target, View source) {
        this.target = target;

        // Each lookup throws if the view is absent or not of the requested class, so a layout
        // lacking one of these views fails here instead of later.
        target.mPhoneNumberText = Utils.findRequiredViewAsType(source, 2131298438, "field 'mPhoneNumberText'", TextView.class);
        target.mSimIdText = Utils.findRequiredViewAsType(source, 2131298454, "field 'mSimIdText'", TextView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTitle'", TextView.class);
        target.mSubmitButton = Utils.findRequiredViewAsType(source, 2131296599, "field 'mSubmitButton'", SubmitButton.class);
        target.mSimLabel = Utils.findRequiredViewAsType(source, 2131298203, "field 'mSimLabel'", TextView.class);
    }

    @Override
    public void unbind() {
        PukCodeRetrievalActivity target = this.target;
        // Guards against a second unbind once target has been cleared, since the fields would
        // already be null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mPhoneNumberText = null;
        target.mSimIdText = null;
        target.mTitle = null;
        target.mSubmitButton = null;
        target.mSimLabel = null;
    }
}
