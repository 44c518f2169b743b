/*
 * Shows one attachment as a row holding its name, with the layout inflated from a resource and the
 * views bound by ButterKnife. The padding it is given combines the list's horizontal inset with
 * the caller's own left and right values.
 */
package com.meldalio.oneapp.service.components.manageservice.components.planinformation.elements.attachments;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.meldalio.oneapp.service.data.entities.downloadattachments.Attachment;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.core.ContentPaddable;
import app.core.ServiceScreenResourceIds;

/** A document row of the attachments sheet: the document's name; a tap downloads it. */
public class DownloadAttachmentsCardListItemView extends FrameLayout implements ContentPaddable<Attachment> {

    @BindView(ServiceScreenResourceIds.ViewId.title)
    TextView mTitle;

    @BindView(ServiceScreenResourceIds.ViewId.container)
    ConstraintLayout mContainer;

    public DownloadAttachmentsCardListItemView(Context context) {
        this(context, null);
    }

    public DownloadAttachmentsCardListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflation has to come first, because ButterKnife.bind looks the title and container ids
        // up among this view's children.
        inflate(context, app.core.R.layout.download_attachments_card_list_item, this);
        ButterKnife.bind(this);
    }

    @Override
    public void bind(Object data) {
        // The cast throws ClassCastException if the data is not an Attachment. Null data gives the
        // title null text, which shows as empty.
        Attachment attachment = (Attachment) data;
        mTitle.setText(attachment != null ? attachment.getName() : null);
    }

    @Override
    public void setContentPadding(int verticalPadding, int horizontalPadding, int left, int right) {
        // The horizontal padding is added to each side's own inset. For example, left 16 with
        // horizontal 8 gives 24 on the left, and the vertical value goes on both top and bottom.
        setPadding(left + horizontalPadding, verticalPadding, right + horizontalPadding, verticalPadding);
    }
}
