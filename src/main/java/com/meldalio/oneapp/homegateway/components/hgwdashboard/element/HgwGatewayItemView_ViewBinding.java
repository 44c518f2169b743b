/*
 * Fills every view field of HgwGatewayItemView by looking up its id in the source view, and unbind
 * sets each of those fields back to null. The constructor must run after the layout is inflated,
 * because every lookup is required.
 */
package com.meldalio.oneapp.homegateway.components.hgwdashboard.element;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.R;

import com.meldalio.oneapp.core.widgets.AppButton;
import butterknife.internal.Utils;

public class HgwGatewayItemView_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private HgwGatewayItemView target;

  public HgwGatewayItemView_ViewBinding(HgwGatewayItemView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the layout or the found view is not
    // of the requested class, and it puts the quoted field name in that failure message. Each
    // field maps to exactly one id, listed in the order the fields are declared.
    target.mGatewayInfoContainer = Utils.findRequiredViewAsType(source, R.id.gateway_info_container, "field 'mGatewayInfoContainer'", RelativeLayout.class);
    target.mGatewayContainer = Utils.findRequiredViewAsType(source, R.id.gateway_container, "field 'mGatewayContainer'", LinearLayout.class);
    target.mGatewayName = Utils.findRequiredViewAsType(source, R.id.gateway_name, "field 'mGatewayName'", TextView.class);
    target.mGatewayUpdatedTime = Utils.findRequiredViewAsType(source, R.id.gateway_updated_time, "field 'mGatewayUpdatedTime'", TextView.class);
    target.mGatewayIcon = Utils.findRequiredViewAsType(source, R.id.gateway_icon, "field 'mGatewayIcon'", ImageView.class);
    target.mGatewayConnectedContainer = Utils.findRequiredViewAsType(source, R.id.gateway_connected_container, "field 'mGatewayConnectedContainer'", LinearLayout.class);
    target.mGatewayDisconnectedContainer = Utils.findRequiredViewAsType(source, R.id.gateway_disconnected_container, "field 'mGatewayDisconnectedContainer'", LinearLayout.class);
    target.mUpgradeInfoContainer = Utils.findRequiredViewAsType(source, R.id.upgrade_info_container, "field 'mUpgradeInfoContainer'", LinearLayout.class);
    target.mGetMoreDataBtn = Utils.findRequiredViewAsType(source, R.id.get_more_data_btn, "field 'mGetMoreDataBtn'", AppButton.class);
    target.mGatewayStatus = Utils.findRequiredViewAsType(source, R.id.gateway_status, "field 'mGatewayStatus'", TextView.class);
    target.mConnectionImageIcon = Utils.findRequiredViewAsType(source, R.id.connection_image_icon, "field 'mConnectionImageIcon'", ImageView.class);
    target.mImageRightArrow = Utils.findRequiredViewAsType(source, R.id.image_right_arrow, "field 'mImageRightArrow'", ImageView.class);
    target.mConnectionTitle = Utils.findRequiredViewAsType(source, R.id.connection_title, "field 'mConnectionTitle'", TextView.class);
    target.mUserAccountText = Utils.findRequiredViewAsType(source, R.id.user_account_text, "field 'mUserAccountText'", TextView.class);
    target.mSeeConnectedDevices = Utils.findRequiredViewAsType(source, R.id.see_connected_devices, "field 'mSeeConnectedDevices'", TextView.class);
    target.mIncompatibleConnectedDevices = Utils.findRequiredViewAsType(source, R.id.incompatible_connected_devices, "field 'mIncompatibleConnectedDevices'", TextView.class);
  }

  @Override
  public void unbind() {
    HgwGatewayItemView target = this.target;
    // Calling unbind twice throws, because target is cleared before the fields, so the null check
    // catches the second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the view's field references are null, so a later bind or listener setter on
    // that view would dereference null.
    target.mGatewayInfoContainer = null;
    target.mGatewayContainer = null;
    target.mGatewayName = null;
    target.mGatewayUpdatedTime = null;
    target.mGatewayIcon = null;
    target.mGatewayConnectedContainer = null;
    target.mGatewayDisconnectedContainer = null;
    target.mUpgradeInfoContainer = null;
    target.mGetMoreDataBtn = null;
    target.mGatewayStatus = null;
    target.mConnectionImageIcon = null;
    target.mImageRightArrow = null;
    target.mConnectionTitle = null;
    target.mUserAccountText = null;
    target.mSeeConnectedDevices = null;
    target.mIncompatibleConnectedDevices = null;
  }
}
