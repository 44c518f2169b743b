package com.meldalio.oneapp.core.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.Serializable;

import app.core.PhoneNumberTool;

/**
 * Shows a contact: its icon (the category or bundle icon, else its own) and its name, the label
 * when it has one, else its phone number. The models that screens hand it implement
 * {@link ContactInfo}; a listener hears when the shown contact changes.
 */
public class ContactDisplayView extends LinearLayout {

    /** What the view can show of a contact. */
    public interface ContactInfo extends Serializable {
        String getLabel();

        String getPhoneNumber();

        String getFormattedName(PhoneNumberTool phoneNumberTool);

        Integer getIconResId();

        Integer getBundleResId();

        Integer getCategoryIconResId();

        boolean hideContactBookInformation();
    }

    /** A contact shown in a list (top-up recipients, history). */
    public interface DisplayableContact extends ContactInfo {
    }

    /** A contact shown in a list row. */
    public interface ContactModel extends ContactInfo {
    }

    /** The display state of the view: a contact is shown, it is loading, or it failed. */
    public enum State {
        EMPTY, LOADING, SHOWN, ERROR
    }

    /** Whose contact it is. */
    public enum Type {
        OWN, CONTACT_BOOK, NUMBER
    }

    /** Hears when the shown contact changes and whether one is selected. */
    public interface Listener {
        void onContactChanged(ContactInfo contactInfo, boolean isContactSelected);
    }

    /** Hears a tap on the shown contact. */
    public interface OnContactClickListener {
        void onContactClick(ContactInfo contactInfo);
    }

    /** A contact of a label and a phone number. */
    public static class Contact implements ContactModel, DisplayableContact {
        private final String label;
        private final String phoneNumber;

        public Contact(String label) {
            this(label, null);
        }

        public Contact(String label, String phoneNumber) {
            this.label = label;
            this.phoneNumber = phoneNumber;
        }

        @Override
        public String getLabel() {
            return label;
        }

        @Override
        public String getPhoneNumber() {
            return phoneNumber;
        }

        /** The label when there is one, else the number formatted. */
        @Override
        public String getFormattedName(PhoneNumberTool phoneNumberTool) {
            if (label != null && !label.isEmpty()) {
                return label;
            }
            if (phoneNumber == null || phoneNumberTool == null) {
                return phoneNumber;
            }
            return phoneNumberTool.format(phoneNumber, null, null);
        }

        @Override
        public Integer getIconResId() {
            return null;
        }

        @Override
        public Integer getBundleResId() {
            return 0;
        }

        @Override
        public Integer getCategoryIconResId() {
            return null;
        }

        @Override
        public boolean hideContactBookInformation() {
            return false;
        }
    }

    /** A contact known by its name only (a service's name). */
    public static class ContactData extends Contact {
        public ContactData(String label) {
            super(label, null);
        }
    }

    /** A contact known by its number only. */
    public static class NumberInfo extends Contact {
        public NumberInfo(String phoneNumber) {
            super(null, phoneNumber);
        }
    }

    private final ImageView icon;
    private final TextView name;
    private ContactInfo contact;
    private State state = State.EMPTY;
    private Listener listener;
    private OnContactClickListener clickListener;
    private PhoneNumberTool phoneNumberTool;

    public ContactDisplayView(Context context) {
        this(context, null);
    }

    public ContactDisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        icon = new ImageView(context);
        addView(icon);
        name = new TextView(context);
        addView(name);
        setOnClickListener(v -> {
            if (clickListener != null && contact != null) {
                clickListener.onContactClick(contact);
            }
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setOnContactClickListener(OnContactClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setPhoneNumberTool(PhoneNumberTool phoneNumberTool) {
        this.phoneNumberTool = phoneNumberTool;
    }

    /** Shows the contact; a listener given here (or set before) hears the change. */
    public void setContact(ContactInfo contact, Listener listener) {
        if (listener != null) {
            this.listener = listener;
        }
        this.contact = contact;
        if (contact == null) {
            state = State.EMPTY;
            name.setText(null);
            icon.setImageDrawable(null);
        } else {
            state = State.SHOWN;
            name.setText(contact.getFormattedName(phoneNumberTool));
            Integer iconRes = firstIcon(contact);
            if (iconRes != null && iconRes != 0) {
                icon.setImageResource(iconRes);
            } else {
                icon.setImageDrawable(null);
            }
        }
        if (this.listener != null) {
            this.listener.onContactChanged(contact, contact != null);
        }
    }

    public void setData(ContactInfo contact) {
        setContact(contact, null);
    }

    public ContactInfo getContact() {
        return contact;
    }

    public State getState() {
        return state;
    }

    public CharSequence getDisplayedName() {
        return name.getText();
    }

    private static Integer firstIcon(ContactInfo contact) {
        if (contact.getCategoryIconResId() != null && contact.getCategoryIconResId() != 0) {
            return contact.getCategoryIconResId();
        }
        if (contact.getBundleResId() != null && contact.getBundleResId() != 0) {
            return contact.getBundleResId();
        }
        return contact.getIconResId();
    }

    /**
     * A contact found for a number (a contact-book entry, or any ContactInfo) as the shown
     * contact: the listener hears it, and the contact is handed on.
     */
    public static ContactInfo resolveContact(Listener listener, Object found) {
        ContactInfo info = found instanceof ContactInfo ? (ContactInfo) found : new ContactData(found == null ? null : found.toString());
        if (listener != null) {
            listener.onContactChanged(info, true);
        }
        return info;
    }

    /** A failed contact lookup as a display state: the view shows the number alone. */
    public static State toErrorResult(Object callbacks, Throwable throwable) {
        return State.ERROR;
    }
}
