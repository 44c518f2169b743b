/*
 * Connects UnlimitedConsumptionItemView's label, switch and divider fields to views in the
 * inflated layout, and nulls them on unbind. ButterKnife.bind finds this class by name.
 */
package com.meldalio.oneapp.service.elements;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.meldalio.oneapp.core.widgets.AppSwitch;

import app.core.ServiceScreenResourceIds;
import butterknife.internal.Utils;

public class UnlimitedConsumptionItemView_ViewBinding implements Unbinder {
    private UnlimitedConsumptionItemView target;

    /**
     * The divider is looked up without a type check because its field is a plain View.
     */
    public UnlimitedConsumptionItemView_ViewBinding(UnlimitedConsumptionItemView target, View source) {
        this.target = target;

        target.mNameText = Utils.findRequiredViewAsType(source, ServiceScreenResourceIds.ViewId.NAME_TEXT, "field 'mNameText'", TextView.class);
        target.mActiveSwitch = Utils.findRequiredViewAsType(source, ServiceScreenResourceIds.ViewId.ACTIVE_SWITCH, "field 'mActiveSwitch'", AppSwitch.class);
        target.mBottomLine = Utils.findRequiredView(source, ServiceScreenResourceIds.ViewId.BOTTOM_LINE, "field 'mBottomLine'");
    }

    /**
     * The local copy lets this.target be cleared first, so a repeated unbind throws instead of
     * clearing twice.
     */
    @Override
    public void unbind() {
        UnlimitedConsumptionItemView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNameText = null;
        target.mActiveSwitch = null;
        target.mBottomLine = null;
    }

}
