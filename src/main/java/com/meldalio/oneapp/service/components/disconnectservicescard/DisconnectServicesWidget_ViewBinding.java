/*
 * Looks up the widget's five bound views in the given source view, casting each to its field type,
 * and nulls them all on unbind. Utils.findRequiredViewAsType reports a missing or wrongly typed
 * view using the quoted field name. The target is released on the first unbind, so calling unbind
 * again throws IllegalStateException.
 */
package com.meldalio.oneapp.service.components.disconnectservicescard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.R;

import com.meldalio.oneapp.core.widgets.AppButton;
import butterknife.internal.Utils;

public class DisconnectServicesWidget_ViewBinding implements Unbinder {
    private DisconnectServicesWidget target;

    /**
     * The source is the widget itself, since initViews binds the view returned by inflating into
     * this widget, so all five ids must exist in the inflated card layout.
     */
    public DisconnectServicesWidget_ViewBinding(DisconnectServicesWidget target, View source) {
        this.target = target;

        target.mDisconnectServicesCard = Utils.findRequiredViewAsType(source, 2131296622, "field 'mDisconnectServicesCard'", LinearLayout.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
        target.mDisconnectServicesText = Utils.findRequiredViewAsType(source, 2131297015, "field 'mDisconnectServicesText'", TextView.class);
        target.mDisconnectServicesButton = Utils.findRequiredViewAsType(source, 2131297014, "field 'mDisconnectServicesButton'", AppButton.class);
        target.mCancelButton = Utils.findRequiredViewAsType(source, R.id.cancel_button, "field 'mCancelButton'", AppButton.class);
    }

    @Override
    public void unbind() {
        DisconnectServicesWidget target = this.target;
        if(target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the widget's view fields are null, so a later setData or showLoading call
        // would throw NullPointerException.
        target.mDisconnectServicesCard = null;
        target.mProgressBar = null;
        target.mDisconnectServicesText = null;
        target.mDisconnectServicesButton = null;
        target.mCancelButton = null;
    }
}
