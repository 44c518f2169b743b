/*
 * Assigns the card's child views to its fields and clears them again, in the form ButterKnife uses
 * when ButterKnife.bind is called on JuvoStatusCardListItemView. The constructor looks up each
 * view id in the inflated source and assigns the result to the matching field, and unbind reverses
 * that. The class sits in the same package as the view, so it can write the protected fields
 * directly.
 */
package com.meldalio.oneapp.service.components.juvostatuscard.listitems;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.ResourceIds;
import butterknife.internal.Utils;

public class JuvoStatusCardListItemView_ViewBinding implements Unbinder {
    private JuvoStatusCardListItemView target;

    public JuvoStatusCardListItemView_ViewBinding(JuvoStatusCardListItemView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is
        // of another type; the quoted field name is used only in that message.
        target.mContainer = Utils.findRequiredViewAsType(source, ResourceIds.ViewId.CONTAINER, "field 'mContainer'", LinearLayout.class);
        target.mLevelName = Utils.findRequiredViewAsType(source, ResourceIds.ViewId.LEVEL_NAME, "field 'mLevelName'", TextView.class);
        target.mPointToNextLevelInfo = Utils.findRequiredViewAsType(source, ResourceIds.ViewId.POINT_TO_NEXT_LEVEL_INFO, "field 'mPointToNextLevelInfo'", TextView.class);
        target.mNextLevelReachedInfo = Utils.findRequiredViewAsType(source, ResourceIds.ViewId.NEXT_LEVEL_REACHED_INFO, "field 'mNextLevelReachedInfo'", TextView.class);
        target.mProgressLineContainer = Utils.findRequiredViewAsType(source, ResourceIds.ViewId.PROGRESS_LINE_CONTAINER, "field 'mProgressLineContainer'", LinearLayout.class);
        target.mProgressLineInnerContainer = Utils.findRequiredViewAsType(source, ResourceIds.ViewId.PROGRESS_LINE_INNER_CONTAINER, "field 'mProgressLineInnerContainer'", LinearLayout.class);
        // mProgressLine is declared as a plain View, so findRequiredView is enough and no type
        // check is needed.
        target.mProgressLine = Utils.findRequiredView(source, ResourceIds.ViewId.PROGRESS_LINE, "field 'mProgressLine'");
        target.mCreditScore = Utils.findRequiredViewAsType(source, ResourceIds.ViewId.CREDIT_SCORE, "field 'mCreditScore'", TextView.class);
        target.mLevelAlignedIcon = Utils.findRequiredViewAsType(source, ResourceIds.ViewId.LEVEL_ALIGNED_ICON, "field 'mLevelAlignedIcon'", ImageView.class);
        target.mLevelIcon = Utils.findRequiredViewAsType(source, ResourceIds.ViewId.LEVEL_ICON, "field 'mLevelIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        JuvoStatusCardListItemView target = this.target;
        // A second unbind throws, because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before the fields are nulled, so afterward the binding
        // holds no reference to the view.
        this.target = null;

        // After this point, bind, setProgress updates or padding changes on the view will hit
        // null fields.
        target.mContainer = null;
        target.mLevelName = null;
        target.mPointToNextLevelInfo = null;
        target.mNextLevelReachedInfo = null;
        target.mProgressLineContainer = null;
        target.mProgressLineInnerContainer = null;
        target.mProgressLine = null;
        target.mCreditScore = null;
        target.mLevelAlignedIcon = null;
        target.mLevelIcon = null;
    }
}
