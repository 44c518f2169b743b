package app.core;

import android.view.View;

import com.meldalio.oneapp.service.components.manageservice.components.roaminglimit.RoamingLimitFragment;

/** The done action of the roaming limit sheet's number field: submits the sheet. */
public final class SubmitActionListener implements View.OnClickListener {
    private final RoamingLimitFragment fragment;

    public SubmitActionListener(RoamingLimitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        RoamingLimitFragment.onPhoneNumberAction(fragment);
    }
}
