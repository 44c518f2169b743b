/*
 * Extends the base binding: the super constructor binds mDescription first, then this class binds
 * the update button by R.id.forced_update_update_button. Unbind is inherited and clears only
 * mDescription and the base target.
 */
package com.meldalio.oneapp.launcher.components.appblock.forceupdate;

import android.view.View;

import app.core.R;
import com.meldalio.oneapp.launcher.components.appblock.BaseAppBlockActivity_ViewBinding;

import com.meldalio.oneapp.core.widgets.AppButton;
import butterknife.internal.Utils;

public class ForceUpdateActivity_ViewBinding extends BaseAppBlockActivity_ViewBinding {
    private ForceUpdateActivity target;

    public ForceUpdateActivity_ViewBinding(ForceUpdateActivity target, View source) {
        super(target, source);
        this.target = target;
        target.mUpdateButton = Utils.findRequiredViewAsType(source, R.id.forced_update_update_button, "field 'mUpdateButton'",
                AppButton.class);
    }
}
