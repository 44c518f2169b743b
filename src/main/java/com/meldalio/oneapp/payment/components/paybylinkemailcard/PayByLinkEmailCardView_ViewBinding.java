package com.meldalio.oneapp.payment.components.paybylinkemailcard;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.meldalio.oneapp.core.widgets.AppEditText;

import app.core.Resources2;
import app.core.ViewFinder;

public class PayByLinkEmailCardView_ViewBinding implements Unbinder {
    private PayByLinkEmailCardView target;

    public PayByLinkEmailCardView_ViewBinding(PayByLinkEmailCardView target, View source) {
        this.target = target;
        target.mEmailFieldCnt = ViewFinder.findRequiredView(source, Resources2.Ids.emailFieldCnt, "field 'mEmailFieldCnt'");
        target.mEmailField = ViewFinder.findRequiredViewAsType(source, Resources2.Ids.emailField, "field 'mEmailField'", AppEditText.class);
        target.mSelectedEmailField = ViewFinder.findRequiredViewAsType(source, Resources2.Ids.selectedEmailField, "field 'mSelectedEmailField'", TextView.class);
        target.mChangeAction = ViewFinder.findRequiredViewAsType(source, Resources2.Ids.changeAction, "field 'mChangeAction'", TextView.class);
        // Fills PayByLinkEmailCardView's bound fields. mEmailFieldCnt is untyped, and mEmailField
        // must be an AppEditText. Any missing id fails here.
        target.mDescription = ViewFinder.findRequiredViewAsType(source, Resources2.Ids.description, "field 'mDescription'", TextView.class);
    }
}
