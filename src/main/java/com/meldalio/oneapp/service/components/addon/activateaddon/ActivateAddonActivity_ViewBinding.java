/*
 * ButterKnife-style binder that looks up this activity's list and cancel button in the given view
 * and assigns them to its fields.
 */
package com.meldalio.oneapp.service.components.addon.activateaddon;

import android.view.View;

import app.core.R;
import com.meldalio.oneapp.service.components.addon.baseactivateaddon.BaseActivateAddonActivity_ViewBinding;

import com.meldalio.oneapp.core.widgets.AppButton;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.internal.Utils;

public class ActivateAddonActivity_ViewBinding extends BaseActivateAddonActivity_ViewBinding {
    private ActivateAddonActivity target;

    public ActivateAddonActivity_ViewBinding(ActivateAddonActivity activity, View view) {
        // The base binder runs first, so its fields are bound before the ones below.
        super(activity, view);
        this.target = activity;
        // findRequiredViewAsType throws if the view is missing or has another type, and the quoted
        // field name appears in that error.
        activity.mList = Utils.findRequiredViewAsType(view, 2131297479, "field 'mList'", RecyclerView.class);
        activity.mCancelButton = Utils.findRequiredViewAsType(view, R.id.cancel_button, "field 'mCancelButton'", AppButton.class);
    }
}
