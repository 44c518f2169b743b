/*
 * Click listener that keeps one fragment and forwards every click to the fragment's static
 * onSecondButtonClick, whichever view was clicked.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.auth.components.otp.enterpin.view.AutoLoginEnterPinFragment;

public final class AutoLoginEnterPinSecondClickListener implements View.OnClickListener {
    private final AutoLoginEnterPinFragment fragment;

    public AutoLoginEnterPinSecondClickListener(AutoLoginEnterPinFragment autoLoginEnterPinFragment) {
        this.fragment = autoLoginEnterPinFragment;
    }

    @Override
    public final void onClick(View view) {
        AutoLoginEnterPinFragment.onSecondButtonClick(this.fragment);
    }
}
