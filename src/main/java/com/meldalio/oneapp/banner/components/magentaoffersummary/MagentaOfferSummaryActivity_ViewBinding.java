/*
 * Looks up the summary activity's progress bar, container, content area and submit button by id in
 * the given root and assigns them to its fields. Utils.findRequiredViewAsType fails if a view is
 * missing or has another type. The quoted text names the field in that failure message.
 */
package com.meldalio.oneapp.banner.components.magentaoffersummary;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;

import com.meldalio.oneapp.core.widgets.AppProgressBar;
import com.meldalio.oneapp.core.widgets.SubmitButton;

import app.core.R;
import butterknife.internal.Utils;

public class MagentaOfferSummaryActivity_ViewBinding implements Unbinder {
    private MagentaOfferSummaryActivity target;

    public MagentaOfferSummaryActivity_ViewBinding(MagentaOfferSummaryActivity activity, View view) {
        this.target = activity;
        activity.mProgressBar = Utils.findRequiredViewAsType(view, R.id.progress_bar, "field 'mProgressBar'", AppProgressBar.class);
        activity.mContainer = Utils.findRequiredViewAsType(view, R.id.container, "field 'mContainer'", ViewGroup.class);
        activity.mContent = Utils.findRequiredViewAsType(view, R.id.content, "field 'mContent'", ViewGroup.class);
        activity.mSubmitButton = Utils.findRequiredViewAsType(view, R.id.submit_button, "field 'mSubmitButton'", SubmitButton.class);
    }

    @Override
    public void unbind() {
        // A second call throws because target was already cleared. The activity's view fields keep
        // their values.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
    }
}
