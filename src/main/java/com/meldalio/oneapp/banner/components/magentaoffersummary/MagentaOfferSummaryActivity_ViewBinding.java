package com.meldalio.oneapp.banner.components.magentaoffersummary;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;

import com.meldalio.oneapp.core.widgets.AppProgressBar;
import com.meldalio.oneapp.core.widgets.SubmitButton;

import app.core.R;
import app.core.ViewFinder;

public class MagentaOfferSummaryActivity_ViewBinding implements Unbinder {
    private MagentaOfferSummaryActivity target;

    public MagentaOfferSummaryActivity_ViewBinding(MagentaOfferSummaryActivity activity, View view) {
        this.target = activity;
        activity.mProgressBar = ViewFinder.findRequiredViewAsType(view, R.id.progress_bar, "field 'mProgressBar'", AppProgressBar.class);
        activity.mContainer = ViewFinder.findRequiredViewAsType(view, R.id.container, "field 'mContainer'", ViewGroup.class);
        activity.mContent = ViewFinder.findRequiredViewAsType(view, R.id.content, "field 'mContent'", ViewGroup.class);
        activity.mSubmitButton = ViewFinder.findRequiredViewAsType(view, R.id.submit_button, "field 'mSubmitButton'", SubmitButton.class);
    }
}
