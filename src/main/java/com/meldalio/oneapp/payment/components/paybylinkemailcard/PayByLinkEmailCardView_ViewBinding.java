/*
 * Attaches PayByLinkEmailCardView's five view fields to its inflated card layout and detaches them
 * on teardown. The email input is looked up as AppEditText and three fields as TextView, so a
 * layout using another class for them fails at binding; the container is taken as a plain View.
 * unbind is single-use: it clears target first, so a second call throws IllegalStateException.
 */
package com.meldalio.oneapp.payment.components.paybylinkemailcard;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.meldalio.oneapp.core.widgets.AppEditText;

import app.core.PaymentScreenResources;
import butterknife.internal.Utils;

public class PayByLinkEmailCardView_ViewBinding implements Unbinder {
    private PayByLinkEmailCardView target;

    public PayByLinkEmailCardView_ViewBinding(PayByLinkEmailCardView target, View source) {
        this.target = target;
        target.mEmailFieldCnt = Utils.findRequiredView(source, PaymentScreenResources.Ids.emailFieldCnt, "field 'mEmailFieldCnt'");
        target.mEmailField = Utils.findRequiredViewAsType(source, PaymentScreenResources.Ids.emailField, "field 'mEmailField'", AppEditText.class);
        target.mSelectedEmailField = Utils.findRequiredViewAsType(source, PaymentScreenResources.Ids.selectedEmailField, "field 'mSelectedEmailField'", TextView.class);
        target.mChangeAction = Utils.findRequiredViewAsType(source, PaymentScreenResources.Ids.changeAction, "field 'mChangeAction'", TextView.class);
        target.mDescription = Utils.findRequiredViewAsType(source, PaymentScreenResources.Ids.description, "field 'mDescription'", TextView.class);
    }

    @Override
    public void unbind() {
        PayByLinkEmailCardView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Only the card's references are dropped; card methods such as refresh or clearSelection,
        // which use these fields, need a fresh bind afterwards.
        this.target = null;
        target.mEmailFieldCnt = null;
        target.mEmailField = null;
        target.mSelectedEmailField = null;
        target.mChangeAction = null;
        target.mDescription = null;
    }
}
