/*
 * Connects the radio and the four text views of TopUpAmountListItem to its fields by id and sets
 * them back to null on unbind.
 */
package com.meldalio.oneapp.topup.components.selectamount;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.R;

public class TopUpAmountListItem_ViewBinding implements Unbinder {
    private TopUpAmountListItem target;

    public TopUpAmountListItem_ViewBinding(TopUpAmountListItem target, View source) {
        this.target = target;

        // Each required lookup fails if the id is missing from the item layout or the view has a
        // different type.
        target.mRadio = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.radio, "field 'mRadio'", RadioButton.class);
        target.mValue = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.value, "field 'mValue'", TextView.class);
        target.mValidFor = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.valid_for, "field 'mValidFor'", TextView.class);
        target.mValidDate = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.valid_date, "field 'mValidDate'", TextView.class);
        target.mAmountInfo = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.amount_info, "field 'mAmountInfo'", TextView.class);
    }

    public void unbind() {
        TopUpAmountListItem target = this.target;
        // Unbinding twice throws, because target is cleared after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRadio = null;
        target.mValue = null;
        target.mValidFor = null;
        target.mValidDate = null;
        target.mAmountInfo = null;
    }
}
