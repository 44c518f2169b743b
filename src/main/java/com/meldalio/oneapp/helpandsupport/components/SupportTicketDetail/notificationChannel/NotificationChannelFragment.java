/*
 * Builds a checkbox row for each notification option of the ticket detail passed in the arguments.
 * Each tap toggles the option object in place. Save hands that same, now edited, channel to the
 * presenter together with the ticket's id. showNoOptionError shows a message that the next tap on
 * any row hides again. channel() reads ticketDetail, which initPresenter sets, so initPresenter
 * must have run before onCreateView or the save handler.
 */
package com.meldalio.oneapp.helpandsupport.components.SupportTicketDetail.notificationChannel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meldalio.oneapp.helpandsupport.components.SupportTicketDetail.notificationChannel.elements.NotificationOptionItem;
import com.meldalio.oneapp.helpandsupport.data.entity.SupportTicketDetail;

import java.util.List;

import javax.inject.Inject;

import app.core.AlertManager;
import app.core.BottomSheetFragment;
import app.core.NotificationChannelCancelClickListener;
import app.core.NotificationChannelContract;
import app.core.NotificationChannelSaveClickListener;
import app.core.PhoneNumberTool;
import app.core.R;
import app.core.ServiceLocator;
import app.core.TicketDetailComponent;
import app.core.TicketDetailFragmentFactory;

/**
 * The channels a ticket's updates go to (e-mail, SMS, …), shown in the ticket detail screen's
 * bottom sheet: a checkbox row for each option; save sends the choice to the ticket API.
 */
public class NotificationChannelFragment extends BottomSheetFragment<NotificationChannelContract.NotificationChannelPresenter>
        implements NotificationChannelContract.NotificationChannelView {

    public static final String ARG_TICKET_DETAIL = "TICKET_DETAIL";

    @Inject
    public AlertManager mAlertManager;

    @Inject
    public PhoneNumberTool mPhoneNumberTool;

    @Inject
    public TicketDetailFragmentFactory mBuilder;

    private SupportTicketDetail ticketDetail;

    private View mNoOptionError;

    @Override
    protected void initPresenter() {
        ((TicketDetailComponent) ServiceLocator.getComponent()).inject(this);
        // requireArguments throws IllegalStateException if the fragment was created without
        // arguments. The cast fails if ARG_TICKET_DETAIL holds another type.
        ticketDetail = (SupportTicketDetail) requireArguments().getSerializable(ARG_TICKET_DETAIL);
        mBuilder.attach(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notification_channel, container, false);
        mNoOptionError = view.findViewById(R.id.no_option_error);
        LinearLayout options = view.findViewById(R.id.options_container);
        List<SupportTicketDetail.ActionNotificationOption> items = channel().getActionNotificationOptions();
        // A null option list gives no rows and an empty container. The second constructor argument
        // is true only for the first row.
        for (int i = 0; items != null && i < items.size(); i++) {
            NotificationOptionItem row = new NotificationOptionItem(getContext(), i == 0);
            row.install(NotificationOptionItem.InputType.CHECKBOX);
            // The row keeps the option object itself, not a copy, so toggling the row edits the
            // list inside ticketDetail that save later sends.
            row.setOptionItemData(items.get(i));
            row.setInputLabel(items.get(i).getText());
            row.setSelected(items.get(i).isSelected());
            // The lambda captures this pass's row, so each tap toggles its own row.
            row.setOnClickListener(v -> onOptionClicked(this, row));
            options.addView(row);
        }
        view.findViewById(R.id.save_button).setOnClickListener(new NotificationChannelSaveClickListener(this));
        view.findViewById(R.id.cancel_button).setOnClickListener(new NotificationChannelCancelClickListener(this));
        return view;
    }

    private SupportTicketDetail.NotificationChannel channel() {
        // Needs ticketDetail set, with a ticket detail and action tabs present. A null at either
        // level throws NullPointerException here.
        return ticketDetail.getTicketDetail().getActionTabs().getNotificationChannel();
    }

    /** An option row's tap: turns the option on or off. */
    public static void onOptionClicked(NotificationChannelFragment fragment, NotificationOptionItem option) {
        // Toggles first, then hides the error, so any tap, on or off, clears the no-option
        // message.
        onOptionItemClicked(option);
        fragment.mNoOptionError.setVisibility(View.GONE);
    }

    public static void onOptionItemClicked(NotificationOptionItem option) {
        // Keeps the row and its option in step. A selected row becomes unselected and the option's
        // selected turns false. The option's flag is the value save sends.
        option.setSelected(!option.isSelected());
        option.getOptionItemData().setSelected(option.isSelected());
    }

    public static void onSaveClicked(NotificationChannelFragment fragment) {
        // Sends the whole channel, with the edits made by the taps above, and the id of the ticket
        // inside the argument's detail.
        fragment.mPresenter.onSave(fragment.channel(), false, fragment.ticketDetail.getTicketDetail().getTicket().getId());
    }

    public static void onCancelClicked(NotificationChannelFragment fragment) {
        fragment.mPresenter.onCancel();
    }

    @Override
    public void showNoOptionError() {
        // Stays visible until the next option tap hides it.
        mNoOptionError.setVisibility(View.VISIBLE);
    }
}
