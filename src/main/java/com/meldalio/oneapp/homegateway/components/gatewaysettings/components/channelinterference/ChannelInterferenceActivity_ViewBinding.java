/*
 * Links each view field of ChannelInterferenceActivity to its layout view and clears those links
 * again. The constructor looks up each required id in the given root view, casts it to the field's
 * type and assigns it. unbind nulls the same fields and drops the target, so the activity must not
 * touch those views afterwards.
 */
package com.meldalio.oneapp.homegateway.components.gatewaysettings.components.channelinterference;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.meldalio.oneapp.core.widgets.AppSpinner;
import com.meldalio.oneapp.core.widgets.SubmitButton;

import app.core.R;

import com.meldalio.oneapp.core.widgets.AppButton;
import app.core.NoiseBarChart;
import butterknife.internal.Utils;

public class ChannelInterferenceActivity_ViewBinding implements Unbinder {
    private ChannelInterferenceActivity target;

    /**
     * findRequiredViewAsType throws if an id is missing from the layout or has the wrong view
     * type, so binding fails at once instead of leaving a null field; the quoted field name
     * appears in that error.
     */
    public ChannelInterferenceActivity_ViewBinding(ChannelInterferenceActivity channelInterferenceActivity, View view) {
        this.target = channelInterferenceActivity;
        channelInterferenceActivity.mBarChart = Utils.findRequiredViewAsType(view, R.id.activity_channel_interference__bar_chart, "field 'mBarChart'", NoiseBarChart.class);
        channelInterferenceActivity.mCurrentChannel = Utils.findRequiredViewAsType(view, R.id.activity_channel_interference__current_channel, "field 'mCurrentChannel'", TextView.class);
        channelInterferenceActivity.mChannelsSpinner = Utils.findRequiredViewAsType(view, R.id.activity_channel_interference__channels_spinner, "field 'mChannelsSpinner'", AppSpinner.class);
        channelInterferenceActivity.mRecommendedChannel = Utils.findRequiredViewAsType(view, R.id.activity_channel_interference__recommended_channel, "field 'mRecommendedChannel'", TextView.class);
        channelInterferenceActivity.mApplyChangesBtn = Utils.findRequiredViewAsType(view, R.id.activity_channel_interference__apply_changes_btn, "field 'mApplyChangesBtn'", SubmitButton.class);
        channelInterferenceActivity.mHgwLoadingContainer = Utils.findRequiredViewAsType(view, R.id.activity_channel_interference__hgw_loading_container, "field 'mHgwLoadingContainer'", FrameLayout.class);
        channelInterferenceActivity.mFrequencyBandTitle = Utils.findRequiredViewAsType(view, R.id.activity_channel_interference__frequency_band_title, "field 'mFrequencyBandTitle'", TextView.class);
        channelInterferenceActivity.mNoiseGraphContainer = Utils.findRequiredViewAsType(view, R.id.activity_channel_interference__noise_graph_container, "field 'mNoiseGraphContainer'", LinearLayout.class);
        channelInterferenceActivity.mNoPermissionContainer = Utils.findRequiredViewAsType(view, R.id.activity_channel_interference__no_permission_container, "field 'mNoPermissionContainer'", LinearLayout.class);
        channelInterferenceActivity.mGrantPermissionBtn = Utils.findRequiredViewAsType(view, R.id.activity_channel_interference__enable_location_btn, "field 'mGrantPermissionBtn'", AppButton.class);
    }

    @Override
    public void unbind() {
        // The target is cleared before the fields, so a second unbind finds it null and reaches
        // the exception below.
        ChannelInterferenceActivity channelInterferenceActivity = this.target;
        if (channelInterferenceActivity != null) {
            this.target = null;
            channelInterferenceActivity.mBarChart = null;
            channelInterferenceActivity.mCurrentChannel = null;
            channelInterferenceActivity.mChannelsSpinner = null;
            channelInterferenceActivity.mRecommendedChannel = null;
            channelInterferenceActivity.mApplyChangesBtn = null;
            channelInterferenceActivity.mHgwLoadingContainer = null;
            channelInterferenceActivity.mFrequencyBandTitle = null;
            channelInterferenceActivity.mNoiseGraphContainer = null;
            channelInterferenceActivity.mNoPermissionContainer = null;
            channelInterferenceActivity.mGrantPermissionBtn = null;
            return;
        }
        // Reached only when unbind is called again after the bindings have already been cleared.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
