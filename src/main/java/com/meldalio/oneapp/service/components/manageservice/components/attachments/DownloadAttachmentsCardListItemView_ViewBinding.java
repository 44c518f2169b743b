/*
 * Binds the title text and the attachments container of DownloadAttachmentsCardListItemView from
 * its layout, and releases them on unbind. Both lookups are required, so the constructor throws if
 * either id is absent or holds a view of another class. unbind throws if it is called a second
 * time.
 */
package com.meldalio.oneapp.service.components.manageservice.components.attachments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.R;

import o.AttachmentsContainer;
import butterknife.internal.Utils;

public final class DownloadAttachmentsCardListItemView_ViewBinding implements Unbinder {
    private DownloadAttachmentsCardListItemView target;

    public DownloadAttachmentsCardListItemView_ViewBinding(DownloadAttachmentsCardListItemView downloadAttachmentsCardListItemView, View view) {
        this.target = downloadAttachmentsCardListItemView;
        downloadAttachmentsCardListItemView.mTitle = Utils.findRequiredViewAsType(view, R.id.title, "field 'mTitle'", TextView.class);
        downloadAttachmentsCardListItemView.mContainer = Utils.findRequiredViewAsType(view, app.core.R.id.container, "field 'mContainer'", AttachmentsContainer.class);
    }

    public final void unbind() {
        DownloadAttachmentsCardListItemView downloadAttachmentsCardListItemView = this.target;
        if (downloadAttachmentsCardListItemView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields makes any later unbind call fail the check above.
        this.target = null;
        downloadAttachmentsCardListItemView.mTitle = null;
        downloadAttachmentsCardListItemView.mContainer = null;
    }
}
