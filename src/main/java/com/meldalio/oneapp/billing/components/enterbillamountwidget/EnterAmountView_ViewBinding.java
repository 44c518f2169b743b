package com.meldalio.oneapp.billing.components.enterbillamountwidget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.meldalio.oneapp.core.widgets.AppAmountEditText;

import app.core.ResourceIds;
import app.core.ViewFinder;

public class EnterAmountView_ViewBinding implements Unbinder {

    private EnterAmountView target;

    public EnterAmountView_ViewBinding(EnterAmountView target, View source) {
        this.target = target;
        // Every field is looked up in source, so this binding assumes the view's own layout is
        // already inflated into it.
        target.mTitle = ViewFinder.findRequiredViewAsType(source, ResourceIds.Ids.title,
                "field 'mTitle'", TextView.class);
        target.mDescription = ViewFinder.findRequiredViewAsType(source, ResourceIds.Ids.description,
                "field 'mDescription'", TextView.class);
        target.mInfoText = ViewFinder.findRequiredViewAsType(source, ResourceIds.Ids.infoText,
                "field 'mInfoText'", TextView.class);
        target.mInfoValueText = ViewFinder.findRequiredViewAsType(source, ResourceIds.Ids.infoValueText,
                "field 'mInfoValueText'", TextView.class);
        target.mInputField = ViewFinder.findRequiredViewAsType(source, ResourceIds.Ids.inputField,
                "field 'mInputField'", AppAmountEditText.class);
        // The field-name strings must match the field names declared in EnterAmountView.
        target.mTextError = ViewFinder.findRequiredViewAsType(source, ResourceIds.Ids.textError, "field 'mTextError'", TextView.class);
        target.mFixedValueLabel = ViewFinder.findRequiredViewAsType(source, ResourceIds.Ids.fixedValueLabel,
                "field 'mFixedValueLabel'", TextView.class);
        target.mFixedValue = ViewFinder.findRequiredViewAsType(source, ResourceIds.Ids.fixedValue,
                "field 'mFixedValue'", TextView.class);
    }

    @Override
    public void unbind() {
        // Only the stored target is cleared; the bound view fields on the widget are left
        // assigned.
        this.target = null;
    }
}
