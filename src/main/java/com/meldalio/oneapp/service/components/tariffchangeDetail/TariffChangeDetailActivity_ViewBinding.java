/*
 * Wires TariffChangeDetailActivity's shimmer placeholder and content layout to views found under
 * source when the binding is constructed; unbind leaves both fields set.
 */
package com.meldalio.oneapp.service.components.tariffchangeDetail;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.core.ServiceScreenResourceIds;
import butterknife.internal.Utils;

public class TariffChangeDetailActivity_ViewBinding implements Unbinder {
    private TariffChangeDetailActivity target;

    public TariffChangeDetailActivity_ViewBinding(TariffChangeDetailActivity target,
                                                  View source) {
        this.target = target;

        // A missing view or one of the wrong type makes the lookup throw, so the layout must
        // define both ids.
        target.mShimmerContent = Utils.findRequiredViewAsType(source, ServiceScreenResourceIds.ViewId.SHIMMER_CONTENT, "field 'mShimmerContent'", ShimmerFrameLayout.class);
        target.mContent = Utils.findRequiredViewAsType(source, ServiceScreenResourceIds.ViewId.CONTENT, "field 'mContent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}
