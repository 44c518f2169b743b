/*
 * Connects the five container, error and loading views of PrimaryServiceCardView to views in a
 * source hierarchy, by id and checked type, and clears them in unbind. A second unbind throws
 * IllegalStateException, because the target is already null.
 */
package com.meldalio.oneapp.service.components.dashboard.primaryservice.listitems.primaryservicecard;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import app.core.R;
import com.meldalio.oneapp.core.widgets.CommonErrorView;
import com.meldalio.oneapp.core.widgets.DashboardLoadingView;
import butterknife.internal.Utils;

public class PrimaryServiceCardView_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and the first unbind.
     */
    private PrimaryServiceCardView target;

    public PrimaryServiceCardView_ViewBinding(PrimaryServiceCardView target, View source) {
        this.target = target;
        // If any of these views is missing or has the wrong class, findRequiredViewAsType fails
        // with the given field description.
        target.mCnt = Utils.findRequiredViewAsType(source, R.id.cnt, "field 'mCnt'", LinearLayout.class);
        target.mCntInner = Utils.findRequiredViewAsType(source, R.id.cntInner, "field 'mCntInner'", LinearLayout.class);
        target.mErrorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'mErrorView'", CommonErrorView.class);
        target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", DashboardLoadingView.class);
        target.mServiceCnt = Utils.findRequiredViewAsType(source, R.id.service_cnt, "field 'mServiceCnt'", LinearLayout.class);
    }

    public void unbind() {
        PrimaryServiceCardView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The target is cleared before the fields, so any later unbind sees null and throws.
            this.target = null;
            target.mCnt = null;
            target.mCntInner = null;
            target.mErrorView = null;
            target.mLoadingView = null;
            target.mServiceCnt = null;
        }
    }
}
