/*
 * A ticket row that inflates its card layout once and keeps references to its container and three
 * text views. bindData fills the text views, so the same view can be bound again to another
 * ticket. Clicks and padding are set by the list code through the two other methods.
 */
package com.meldalio.oneapp.helpandsupport.components.cardlistitem;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meldalio.oneapp.helpandsupport.data.entity.SupportTicketResponse;

import app.core.ContentPaddable;
import app.core.R;

/**
 * A support ticket's row: its title, number and status; a tap on the card opens the ticket.
 */
public class TicketItemView extends FrameLayout implements ContentPaddable<SupportTicketResponse.Ticket> {

    private final View mContainer;

    private final TextView mTitle;

    private final TextView mNumber;

    private final TextView mStatus;

    public TicketItemView(Context context) {
        super(context);
        inflate(context, R.layout.layout_ticket_card, this);
        mContainer = findViewById(R.id.ticket_container);
        mTitle = findViewById(R.id.ticket_title);
        mNumber = findViewById(R.id.ticket_number);
        mStatus = findViewById(R.id.ticket_status);
    }

    @Override
    public void bindData(SupportTicketResponse.Ticket ticket) {
        // Each bind overwrites all three texts, so no value from a previously bound ticket stays.
        // A null ticket throws NullPointerException.
        mTitle.setText(ticket.getTitle());
        mNumber.setText(ticket.getNumber());
        mStatus.setText(ticket.getStatus());
    }

    public void setContainerClickListener(View.OnClickListener listener) {
        // The listener goes on the inner ticket_container view, not on this FrameLayout.
        mContainer.setOnClickListener(listener);
    }

    @Override
    public void setContentPadding(int verticalPadding, int horizontalPadding, int left, int right) {
        // Same rule as the header row: vertical padding goes to top and bottom, left and right go
        // to the sides, and horizontalPadding is unused.
        setPadding(left, verticalPadding, right, verticalPadding);
    }
}
