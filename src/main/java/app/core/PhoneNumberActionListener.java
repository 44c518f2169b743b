package app.core;

import android.view.View;

import com.meldalio.oneapp.billing.components.EnterphonenumberView.EnterMobilePhoneNumberView;

/** The action button of the entry's number field: the entry's second action (the phone book). */
public final class PhoneNumberActionListener implements View.OnClickListener {
    private final EnterMobilePhoneNumberView view;

    public PhoneNumberActionListener(EnterMobilePhoneNumberView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        EnterMobilePhoneNumberView.onSecondaryAction(view);
    }
}
