/*
 * Binds the rename activity's four view fields to views in its inflated layout by resource id, and
 * clears them again on unbind.
 */
package com.meldalio.oneapp.homegateway.components.gatewaysettings.components.renamegateway;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.core.widgets.SubmitButton;
import butterknife.internal.Utils;

public class RenameGatewayActivity_ViewBinding implements Unbinder {
    private RenameGatewayActivity target;

    /**
     * Each lookup fails if the id is missing from the source view or the view has another type, so
     * the layout must contain all four views.
     */
    public RenameGatewayActivity_ViewBinding(RenameGatewayActivity target, View source) {
        this.target = target;

        target.mGatewayCurrentName = Utils.findRequiredViewAsType(source, 2131298406, "field 'mGatewayCurrentName'", TextView.class);
        target.mGatewayNameInput = Utils.findRequiredViewAsType(source, 2131297364, "field 'mGatewayNameInput'", AppEditText.class);
        target.mRenameGatewayBtn = Utils.findRequiredViewAsType(source, 2131298030, "field 'mRenameGatewayBtn'", SubmitButton.class);
        target.mCharacterRemainingText = Utils.findRequiredViewAsType(source, 2131298375, "field 'mCharacterRemainingText'", TextView.class);
    }

    @Override
    public void unbind() {
        RenameGatewayActivity target = this.target;
        // unbind can be called only once. A second call finds target already null and throws, and
        // nulling the fields drops the activity's references to the views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mGatewayCurrentName = null;
        target.mGatewayNameInput = null;
        target.mRenameGatewayBtn = null;
        target.mCharacterRemainingText = null;
    }
}
