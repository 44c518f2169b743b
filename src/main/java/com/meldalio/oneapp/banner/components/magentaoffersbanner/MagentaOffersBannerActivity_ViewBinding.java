/*
 * Looks up the banner activity's four views by id in the given root and assigns them to its
 * fields. Utils.findRequiredViewAsType fails if a view is missing or has another type. The quoted
 * text names the field in that failure message.
 */
package com.meldalio.oneapp.banner.components.magentaoffersbanner;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.meldalio.oneapp.core.widgets.SubmitButton;

import app.core.R;
import butterknife.internal.Utils;

public class MagentaOffersBannerActivity_ViewBinding implements Unbinder {
    private MagentaOffersBannerActivity target;

    public MagentaOffersBannerActivity_ViewBinding(MagentaOffersBannerActivity activity, View view) {
        this.target = activity;
        activity.mContainer = Utils.findRequiredViewAsType(view, R.id.container, "field 'mContainer'", ViewGroup.class);
        activity.mProgressBar = Utils.findRequiredViewAsType(view, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
        activity.mMagentaOffersContainer = Utils.findRequiredViewAsType(view, R.id.magenta_offers_container, "field 'mMagentaOffersContainer'", ViewGroup.class);
        activity.mSubmitButton = Utils.findRequiredViewAsType(view, R.id.submit_button, "field 'mSubmitButton'", SubmitButton.class);
    }

    @Override
    public void unbind() {
        // A second call throws because the first one already cleared target. Only the reference is
        // dropped; the activity's view fields keep their values.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
    }
}
