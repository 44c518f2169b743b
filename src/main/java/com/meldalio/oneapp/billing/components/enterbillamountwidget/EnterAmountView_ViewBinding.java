/*
 * Wires the amount widget's eight child views. The constructor looks each one up under source by
 * id, checks its type, and stores it in the widget's package-visible field. A missing or mistyped
 * view makes the lookup throw, so the widget must inflate its layout before this constructor runs.
 */
package com.meldalio.oneapp.billing.components.enterbillamountwidget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.meldalio.oneapp.core.widgets.AppAmountEditText;

import app.core.ResourceIds;
import butterknife.internal.Utils;

public class EnterAmountView_ViewBinding implements Unbinder {

    private EnterAmountView target;

    public EnterAmountView_ViewBinding(EnterAmountView target, View source) {
        this.target = target;
        target.mTitle = Utils.findRequiredViewAsType(source, ResourceIds.Ids.title,
                "field 'mTitle'", TextView.class);
        target.mDescription = Utils.findRequiredViewAsType(source, ResourceIds.Ids.description,
                "field 'mDescription'", TextView.class);
        target.mInfoText = Utils.findRequiredViewAsType(source, ResourceIds.Ids.infoText,
                "field 'mInfoText'", TextView.class);
        target.mInfoValueText = Utils.findRequiredViewAsType(source, ResourceIds.Ids.infoValueText,
                "field 'mInfoValueText'", TextView.class);
        // The input field is checked against AppAmountEditText, the type its field is declared
        // with, so a view of another type under this id fails here.
        target.mInputField = Utils.findRequiredViewAsType(source, ResourceIds.Ids.inputField,
                "field 'mInputField'", AppAmountEditText.class);
        target.mTextError = Utils.findRequiredViewAsType(source, ResourceIds.Ids.textError, "field 'mTextError'", TextView.class);
        target.mFixedValueLabel = Utils.findRequiredViewAsType(source, ResourceIds.Ids.fixedValueLabel,
                "field 'mFixedValueLabel'", TextView.class);
        target.mFixedValue = Utils.findRequiredViewAsType(source, ResourceIds.Ids.fixedValue,
                "field 'mFixedValue'", TextView.class);
    }

    @Override
    public void unbind() {
        // Only the reference held here is cleared; the widget's view fields keep the views already
        // assigned to them.
        this.target = null;
    }
}
