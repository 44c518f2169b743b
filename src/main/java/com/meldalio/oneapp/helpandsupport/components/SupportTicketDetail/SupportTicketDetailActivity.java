/*
 * Shows one support ticket's details and sends its three buttons' taps to the presenter, which
 * opens or closes the action bottom sheets through this view. The ticket arrives as a serializable
 * intent extra read by getTicket. The presenter loads the details, then calls showTicketDetail on
 * success or showLoadError on failure. initPresenter injects mBuilder before attaching it, since
 * mBuilder is null until then. The click lambdas read mPresenter only when tapped, not when they
 * are installed.
 */
package com.meldalio.oneapp.helpandsupport.components.SupportTicketDetail;

import android.view.View;
import android.widget.TextView;

import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.helpandsupport.data.entity.SupportTicketDetail;
import com.meldalio.oneapp.helpandsupport.data.entity.SupportTicketResponse;

import javax.inject.Inject;

import app.core.BottomSheetFragment;
import app.core.R;
import app.core.ServiceLocator;
import app.core.TicketDetailComponent;
import app.core.TicketDetailContract;
import app.core.TicketDetailFragmentFactory;

/**
 * A support ticket's details, opened from the ticket list with the tapped ticket: the ticket, its
 * contact number (call it, change it) and the channels its updates go to, read from the ticket API.
 */
public class SupportTicketDetailActivity extends BaseActivity<TicketDetailContract.Presenter> implements TicketDetailContract.View {

    @Inject
    public TicketDetailFragmentFactory mBuilder;

    @Override
    public void setView() {
        setContentView(R.layout.activity_support_ticket_detail);
        findViewById(R.id.call_button).setOnClickListener(v -> mPresenter.onCallClicked());
        findViewById(R.id.edit_contact_button).setOnClickListener(v -> mPresenter.onEditContactClicked());
        findViewById(R.id.edit_notification_button).setOnClickListener(v -> mPresenter.onNotificationChannelClicked());
    }

    @Override
    public void initPresenter() {
        ((TicketDetailComponent) ServiceLocator.getComponent()).inject(this);
        mBuilder.attach(this);
    }

    @Override
    public void logScreenName() {
    }

    @Override
    public SupportTicketResponse.Ticket getTicket() {
        // Returns null if the starting intent lacks the extra. The cast throws ClassCastException
        // if the extra is some other Serializable.
        return (SupportTicketResponse.Ticket) getIntent().getSerializableExtra(TicketDetailFragmentFactory.EXTRA_TICKET);
    }

    @Override
    public void showTicketDetail(SupportTicketDetail detail) {
        // Hides an error view left by an earlier failed load, so a later success clears it.
        findViewById(R.id.ticket_detail_error).setVisibility(View.GONE);
        SupportTicketDetail.TicketDetail ticketDetail = detail.getTicketDetail();
        SupportTicketResponse.Ticket ticket = ticketDetail.getTicket();
        text(R.id.ticket_title, ticket.getTitle());
        text(R.id.ticket_number, ticket.getNumber());
        text(R.id.ticket_status, ticket.getStatus());
        text(R.id.ticket_category, ticket.getCategory());
        text(R.id.ticket_created, ticket.getCreatedAt());
        SupportTicketDetail.ActionTabs tabs = ticketDetail.getActionTabs();
        // When the action tabs or the contact details are missing, the phone text is set to null
        // rather than failing.
        text(R.id.contact_phone, tabs == null || tabs.getContactDetails() == null ? null : tabs.getContactDetails().getContactPhoneNumber());
        // Joins the texts of the selected options with ", ". For example, E-mail (selected), SMS
        // (not) and Push (selected) give "E-mail, Push". With none selected, or no option list at
        // all, the text ends up empty.
        StringBuilder channels = new StringBuilder();
        if (tabs != null && tabs.getNotificationChannel() != null && tabs.getNotificationChannel().getActionNotificationOptions() != null) {
            for (SupportTicketDetail.ActionNotificationOption option : tabs.getNotificationChannel().getActionNotificationOptions()) {
                if (option.isSelected()) {
                    // The separator is added only once something is already appended, so no
                    // leading comma appears.
                    channels.append(channels.length() == 0 ? "" : ", ").append(option.getText());
                }
            }
        }
        text(R.id.notification_channels, channels);
    }

    /**
     * Every id passed here must name a TextView in activity_support_ticket_detail. Otherwise
     * findViewById returns null and setText throws NullPointerException.
     */
    private void text(int id, CharSequence value) {
        ((TextView) findViewById(id)).setText(value);
    }

    @Override
    public void showLoadError() {
        // Only shows the error view; texts from a previous successful load stay in place beneath
        // it.
        findViewById(R.id.ticket_detail_error).setVisibility(View.VISIBLE);
    }

    @Override
    public void openActionTab(BottomSheetFragment<?> fragment) {
        openBottomSheetFragment(fragment);
    }

    @Override
    public void closeActionTab() {
        dismissBottomSheet();
    }
}
