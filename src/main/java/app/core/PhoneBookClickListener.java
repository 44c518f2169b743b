/*
 * Forwards a click on the multi-ring screen's phone book button to that activity's presenter.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.service.components.manageservice.components.multiring.MultiRingActivity;

/** The multi-ring number field's phone book button. */
public final class PhoneBookClickListener implements View.OnClickListener {

    private final MultiRingActivity activity;

    public PhoneBookClickListener(MultiRingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Reads mPresenter at click time, so it must be set by then; the clicked view is ignored.
        activity.mPresenter.onPhoneBookClicked();
    }
}
