/*
 * ButterKnife view binding for DownloadAttachmentsCardListItemView. The constructor finds the
 * title TextView and the container ConstraintLayout in the given view and stores them on the item,
 * and unbind drops the target and clears both fields.
 */
package com.meldalio.oneapp.service.components.manageservice.components.planinformation.elements.attachments;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import app.core.ServiceScreenResourceIds;
import butterknife.internal.Utils;

public final class DownloadAttachmentsCardListItemView_ViewBinding implements Unbinder {
    private DownloadAttachmentsCardListItemView target;

    public DownloadAttachmentsCardListItemView_ViewBinding(DownloadAttachmentsCardListItemView downloadAttachmentsCardListItemView, View view) {
        this.target = downloadAttachmentsCardListItemView;
        // The lookup fails if the id is missing or the view is not a TextView, and the quoted
        // field name is used in that failure.
        downloadAttachmentsCardListItemView.mTitle = Utils.findRequiredViewAsType(view, ServiceScreenResourceIds.ViewId.title, "field 'mTitle'", TextView.class);
        downloadAttachmentsCardListItemView.mContainer = Utils.findRequiredViewAsType(view, ServiceScreenResourceIds.ViewId.container, "field 'mContainer'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        DownloadAttachmentsCardListItemView target = this.target;
        // A second unbind finds target already null and returns here, so repeated calls do
        // nothing.
        if (target == null) {
            return;
        }
        this.target = null;
        target.mTitle = null;
        target.mContainer = null;
    }
}
