package app.core;

import android.view.View;

import com.meldalio.oneapp.billing.components.EnterphonenumberView.EnterMobilePhoneNumberView;

/** The identification screen's submit button: the entry's main action (its bill's amount). */
public final class ViewClickListener implements View.OnClickListener {
    private final EnterMobilePhoneNumberView view;

    public ViewClickListener(EnterMobilePhoneNumberView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        EnterMobilePhoneNumberView.onPrimaryAction(view);
    }
}
