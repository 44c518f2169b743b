/*
 * Connects RadioChannelActivity's bound fields to views in a layout and releases them again. The
 * constructor looks up six views by id under source and assigns them to the target's fields.
 * unbind drops the target and nulls those fields, and it may run only once per binding.
 */
package com.meldalio.oneapp.homegateway.components.gatewaysettings.components.radiochannel;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import app.core.R;

import com.meldalio.oneapp.core.widgets.AppButton;
import butterknife.internal.Utils;

public class RadioChannelActivity_ViewBinding implements Unbinder {
    private RadioChannelActivity target;

    public RadioChannelActivity_ViewBinding(RadioChannelActivity target, View source) {
        this.target = target;

        // Each lookup fails if the id is absent or the view is not of the given class, and the
        // quoted field name identifies which field failed.
        target.mContainerUsedChannels = Utils.findRequiredViewAsType(source, R.id.ll_used_channels_flowlayout, "field 'mContainerUsedChannels'", LinearLayout.class);
        target.mBtnAutomaticRadioSelection = Utils.findRequiredViewAsType(source, R.id.btn_automatic_radio_selection, "field 'mBtnAutomaticRadioSelection'", AppButton.class);
        target.mBtnManualRadioSelection = Utils.findRequiredViewAsType(source, R.id.btn_manual_radio_selection, "field 'mBtnManualRadioSelection'", AppButton.class);
        target.mOpenHelpAndSupport = Utils.findRequiredViewAsType(source, R.id.bOpenHelpAndSupport, "field 'mOpenHelpAndSupport'", AppButton.class);
        target.mHgwLoadingContainer = Utils.findRequiredViewAsType(source, R.id.homegateway__loading__container, "field 'mHgwLoadingContainer'", FrameLayout.class);
        target.mHelpSupportContainer = Utils.findRequiredViewAsType(source, R.id.ll_hgw_help_support, "field 'mHelpSupportContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        RadioChannelActivity target = this.target;
        // target is cleared before the fields, so a second unbind throws IllegalStateException
        // instead of repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContainerUsedChannels = null;
        target.mBtnAutomaticRadioSelection = null;
        target.mBtnManualRadioSelection = null;
        target.mOpenHelpAndSupport = null;
        target.mHgwLoadingContainer = null;
        target.mHelpSupportContainer = null;
    }
}
