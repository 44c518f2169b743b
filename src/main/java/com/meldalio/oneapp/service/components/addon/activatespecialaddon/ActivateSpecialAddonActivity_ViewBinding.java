/*
 * Extends the base binding, whose constructor binds the shared add-on views, and additionally
 * binds mList to the components list RecyclerView. The super call runs first, so the base fields
 * are set before this lookup, which throws if the view is missing.
 */
package com.meldalio.oneapp.service.components.addon.activatespecialaddon;

import android.view.View;

import com.meldalio.oneapp.service.components.addon.baseactivateaddon.BaseActivateAddonActivity_ViewBinding;

import app.core.R;

import androidx.recyclerview.widget.RecyclerView;
import butterknife.internal.Utils;

public class ActivateSpecialAddonActivity_ViewBinding
extends BaseActivateAddonActivity_ViewBinding {
    private ActivateSpecialAddonActivity target;

    public ActivateSpecialAddonActivity_ViewBinding(ActivateSpecialAddonActivity activateSpecialAddonActivity, View view) {
        super(activateSpecialAddonActivity, view);
        this.target = activateSpecialAddonActivity;
        activateSpecialAddonActivity.mList = Utils.findRequiredViewAsType(view, R.id.service__service_addon__components_list, "field 'mList'", RecyclerView.class);
    }
}
