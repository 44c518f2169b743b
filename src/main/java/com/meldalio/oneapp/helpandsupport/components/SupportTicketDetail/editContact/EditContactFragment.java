package com.meldalio.oneapp.helpandsupport.components.SupportTicketDetail.editContact;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.helpandsupport.data.entity.SupportTicketDetail;

import javax.inject.Inject;

import app.core.AlertManager;
import app.core.BottomSheetFragment;
import app.core.EditContactClickListener;
import app.core.EditContactContract;
import app.core.FormButton;
import app.core.PhoneNumberTool;
import app.core.R;
import app.core.ServiceLocator;
import app.core.TicketDetailComponent;
import app.core.TicketDetailFragmentFactory;

/**
 * Changes a ticket's contact number, shown in the ticket detail screen's bottom sheet: the number,
 * checked as a phone number, is sent to the ticket API on submit.
 */
public class EditContactFragment extends BottomSheetFragment<EditContactContract.EditContactPresenter> implements EditContactContract.EditContactView {

    public static final String ARG_TICKET_DETAIL = "TICKET_DETAIL";

    @Inject
    public AlertManager mAlertManager;

    @Inject
    public PhoneNumberTool mPhoneNumberTool;

    @Inject
    public TicketDetailFragmentFactory mBuilder;

    private AppEditText mPhoneNumberInput;

    private FormButton mSubmitButton;

    @Override
    protected void initPresenter() {
        ((TicketDetailComponent) ServiceLocator.getComponent()).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_contact, container, false);
        mPhoneNumberInput = view.findViewById(R.id.phone_number_input);
        mSubmitButton = view.findViewById(R.id.submit_button);
        view.findViewById(R.id.cancel_button).setOnClickListener(new EditContactClickListener(this));
        SupportTicketDetail.ContactDetails contact = getSupportTicketDetail().getTicketDetail().getActionTabs().getContactDetails();
        mPhoneNumberInput.setText(contact == null ? null : contact.getContactPhoneNumber());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter builds its form from the inputs, so it comes once they exist; the lifecycle
        // stream hands it the CREATE it missed.
        mBuilder.attach(this);
    }

    /** The cancel button: leaves the number as it is. */
    public static void onButtonClicked(EditContactFragment fragment) {
        fragment.close();
    }

    @Override
    public SupportTicketDetail getSupportTicketDetail() {
        return (SupportTicketDetail) requireArguments().getSerializable(ARG_TICKET_DETAIL);
    }

    @Override
    public FormButton getPhoneNumberInput() {
        return mPhoneNumberInput;
    }

    @Override
    public FormButton getSubmitButton() {
        return mSubmitButton;
    }
}
