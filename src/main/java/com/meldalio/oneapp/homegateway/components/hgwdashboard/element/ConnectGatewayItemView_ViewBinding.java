/*
 * Connects ConnectGatewayItemView's button field to the view with id connect_gateway_btn in the
 * given source, and unbind sets that field back to null.
 */
package com.meldalio.oneapp.homegateway.components.hgwdashboard.element;

import android.view.View;

import butterknife.Unbinder;

import app.core.R;

import com.meldalio.oneapp.core.widgets.AppButton;
import butterknife.internal.Utils;

public class ConnectGatewayItemView_ViewBinding implements Unbinder {
  private ConnectGatewayItemView target;

  public ConnectGatewayItemView_ViewBinding(ConnectGatewayItemView target, View source) {
    this.target = target;

    target.mConnectGatewayBtn = Utils.findRequiredViewAsType(source, R.id.connect_gateway_btn, "field 'mConnectGatewayBtn'", AppButton.class);
  }

  @Override
  public void unbind() {
    ConnectGatewayItemView target = this.target;
    // A second unbind throws, since target is nulled on the first call before the field is
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConnectGatewayBtn = null;
  }
}
