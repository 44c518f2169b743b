/*
 * Binds the widget's layout views to its fields. The base binding runs first, then each view is
 * looked up by id in the source view and assigned directly to the widget's non-private fields.
 * Butter Knife's findRequiredView throws if an id is absent, and the AsType variant also throws if
 * the view has a different type. The quoted field description is used in those error messages.
 */
package com.meldalio.oneapp.seamlessconnectivity.components.managesctechnicaldetailswidget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.core.R;
import com.meldalio.oneapp.seamlessconnectivity.components.basewidget.BaseWidget_ViewBinding;

import com.meldalio.oneapp.core.widgets.AppButton;
import butterknife.internal.Utils;

public class ManageSCTechnicalDetailsWidget_ViewBinding extends BaseWidget_ViewBinding {

    /**
     * Reference to the widget whose fields this binding fills.
     */
    private ManageSCTechnicalDetailsWidget target;

    /**
     * Must run after the widget's layout is inflated into source, or the required lookups throw.
     */
    public ManageSCTechnicalDetailsWidget_ViewBinding(ManageSCTechnicalDetailsWidget target, View source) {
        super(target, source);
        this.target = target;
        // The ImageView, TextView and ViewGroup lookups cast to the given class. The container
        // lookups return plain View.
        target.mSpeedometer = Utils.findRequiredViewAsType(source, app.core.R.id.technical_detail_speedometer_sc, "field 'mSpeedometer'", ImageView.class);
        target.needleEnabled = Utils.findRequiredViewAsType(source, app.core.R.id.needle_enabled, "field 'needleEnabled'", ImageView.class);
        target.needleDisabled = Utils.findRequiredViewAsType(source, app.core.R.id.needle_disabled, "field 'needleDisabled'", ImageView.class);
        target.mActiveContainer = Utils.findRequiredView(source, app.core.R.id.technical_details_try_again_container, "field 'mActiveContainer'");
        target.mSignalStrength = Utils.findRequiredViewAsType(source, app.core.R.id.speedometer_signal_strength, "field 'mSignalStrength'", TextView.class);
        target.mNetworkName = Utils.findRequiredViewAsType(source, app.core.R.id.technical_detail_sc_network_name, "field 'mNetworkName'", TextView.class);
        target.mInactiveContainer = Utils.findRequiredView(source, app.core.R.id.technical_details_consent_container_defaultText, "field 'mInactiveContainer'");
        target.mFirstTimeContainer = Utils.findRequiredView(source, app.core.R.id.technical_details_consent_container_first_time, "field 'mFirstTimeContainer'");
        target.mFirstTimeText = Utils.findRequiredViewAsType(source, app.core.R.id.technical_details_consent_container_first_time_description, "field 'mFirstTimeText'", TextView.class);
        target.mReadMoreContainer = Utils.findRequiredViewAsType(source, app.core.R.id.technical_detail_read_more_click_container, "field 'mReadMoreContainer'", ViewGroup.class);
        target.mNotWorkingContainer = Utils.findRequiredView(source, app.core.R.id.technical_details_consent_action_container, "field 'mNotWorkingContainer'");
        target.mInactiveTextDescription = Utils.findRequiredViewAsType(source, app.core.R.id.technical_details_consent_container_defaultText_description, "field 'mInactiveTextDescription'", TextView.class);
        // R here is the imported app.core.R, the same class the other lines name in full.
        target.mInactiveStateActionButton = Utils.findRequiredViewAsType(source, R.id.action_button, "field 'mInactiveStateActionButton'", AppButton.class);
    }
}
