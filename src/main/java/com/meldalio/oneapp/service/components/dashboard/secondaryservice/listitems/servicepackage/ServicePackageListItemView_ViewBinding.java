/*
 * Connects the card container, icon, title and service container of ServicePackageListItemView to
 * views in a source hierarchy, by id and checked type, and nulls them in unbind. unbind can
 * succeed only once.
 */
package com.meldalio.oneapp.service.components.dashboard.secondaryservice.listitems.servicepackage;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.R;
import butterknife.internal.Utils;

public class ServicePackageListItemView_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null, which makes a repeat call throw
     * IllegalStateException.
     */
    private ServicePackageListItemView target;

    public ServicePackageListItemView_ViewBinding(ServicePackageListItemView target, View source) {
        this.target = target;
        // findRequiredViewAsType fails with the given description if an id is missing or the view
        // has the wrong class.
        target.mCnt = Utils.findRequiredViewAsType(source, R.id.cnt, "field 'mCnt'", ViewGroup.class);
        target.mIcon = Utils.findRequiredViewAsType(source, app.core.R.id.icon, "field 'mIcon'", ImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, app.core.R.id.title, "field 'mTitle'", TextView.class);
        target.mServiceCnt = Utils.findRequiredViewAsType(source, R.id.service_cnt, "field 'mServiceCnt'", LinearLayout.class);
    }

    public void unbind() {
        ServicePackageListItemView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The target is cleared first, so any later unbind hits the null check.
            this.target = null;
            target.mCnt = null;
            target.mIcon = null;
            target.mTitle = null;
            target.mServiceCnt = null;
        }
    }
}
