/*
 * Shows one administrator contact as a row holding a name, a phone number with a call button and
 * contact image, an email address and an optional divider. The constructor inflates and binds the
 * layout, fills the views from an AdminContactInformation, and attaches two click listeners built
 * from this view and the same record. The two static notify methods read the number or email from
 * a record and hand it to the ContactActionListener given at construction.
 */
package com.meldalio.oneapp.service.components.manageservice.components.selfcarepage.elements;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldalio.oneapp.core.data.entity.AdminContactInformation;
import com.meldalio.oneapp.core.widgets.ContactDisplayView;

import o.CallClickListener;
import o.EmailClickListener;

@SuppressLint("ViewConstructor")
public class AdminContactInformationView extends LinearLayout {
    private final ContactActionListener listener;
    @BindView
    TextView mEmaiId;
    @BindView
    ContactDisplayView mContactDisplayImageview;
    @BindView
    ImageButton mButton;
    @BindView
    View mDivider;
    @BindView
    TextView mName;
    @BindView
    TextView mNumber;

    public interface ContactActionListener {
        void onCallRequested(String str);

        void onEmailRequested(String str);
    }

    public AdminContactInformationView(Context context, AdminContactInformation parentInformation, boolean displayHeader, boolean clickEnable, ContactActionListener listener) {
        super(context);
        ButterKnife.bind(inflate(context, 2131493252, this));
        boolean z = true;
        this.mName.setText(parentInformation.getName(clickEnable));
        String number = parentInformation.getNumber();
        // obj is non-null only when the number is null or empty, and then the number text, call
        // button and contact image are left as the layout defines them. For example, "" skips the
        // block, while "12345" makes the text and button visible (0 is View.VISIBLE) and sets both
        // the text and the image data.
        Object obj = number == null || number.isEmpty() ? 1 : null;
        if (obj == null) {
            this.mNumber.setVisibility(0);
            this.mButton.setVisibility(0);
            this.mNumber.setText(parentInformation.getNumber());
            this.mContactDisplayImageview.setData(new ContactDisplayView.NumberInfo(parentInformation.getNumber()));
        }
        // The email address reuses the number variable. z stays true only for a non-empty address,
        // and only then is the email view shown and filled.
        number = parentInformation.getEmailAdress();
        if (number == null || number.isEmpty()) {
            z = false;
        }
        if (z) {
            this.mEmaiId.setVisibility(0);
            this.mEmaiId.setText(parentInformation.getEmailAdress());
        }
        // 8 is View.GONE, so the divider appears only when displayHeader is true.
        this.mDivider.setVisibility(displayHeader ? 0 : 8);
        // listener is stored before the click listeners are attached, so it is in place by the
        // time either button can be clicked.
        this.listener = listener;
        this.mButton.setOnClickListener(new CallClickListener(this, parentInformation));
        this.mEmaiId.setOnClickListener(new EmailClickListener(this, parentInformation));
    }

    /**
     * Static, so it takes the view explicitly, and it forwards the record's number as read at call
     * time. A null listener here ends in a NullPointerException.
     */
    public static void notifyCallRequested(AdminContactInformationView adminContactInformationView, AdminContactInformation parentInformation) {
        adminContactInformationView.listener.onCallRequested(parentInformation.getNumber());
    }

    /**
     * Same as the call path, but it forwards the record's email address to onEmailRequested.
     */
    public static void notifyEmailRequested(AdminContactInformationView adminContactInformationView, AdminContactInformation parentInformation) {
        adminContactInformationView.listener.onEmailRequested(parentInformation.getEmailAdress());
    }
}
