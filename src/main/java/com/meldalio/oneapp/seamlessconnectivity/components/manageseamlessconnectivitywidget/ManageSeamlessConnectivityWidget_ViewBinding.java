/*
 * Binds the base widget's views through the superclass, then looks up switch_button as an
 * AppSwitch into the widget's mSwitchButton. The lookup throws if the layout lacks that id or the
 * view has another type.
 */
package com.meldalio.oneapp.seamlessconnectivity.components.manageseamlessconnectivitywidget;

import android.view.View;

import com.meldalio.oneapp.core.widgets.AppSwitch;
import com.meldalio.oneapp.seamlessconnectivity.components.basewidget.BaseWidget_ViewBinding;

import app.core.R;

import butterknife.internal.Utils;

public class ManageSeamlessConnectivityWidget_ViewBinding extends BaseWidget_ViewBinding {
    private ManageSeamlessConnectivityWidget target;

    public ManageSeamlessConnectivityWidget_ViewBinding(ManageSeamlessConnectivityWidget target, View source) {
        super(target, source);
        this.target = target;

        target.mSwitchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'mSwitchButton'", AppSwitch.class);
    }
}
