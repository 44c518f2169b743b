/*
 * Routes taps to the static EnterPhoneNumberView.onEnterPhoneNumberClicked for the view given at
 * construction. The tapped View argument is ignored, so the same call happens whichever view the
 * listener is attached to.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.topup.components.topuplanding.cards.enterphonenumbercard.listitems.enterphonenumber.EnterPhoneNumberView;

public final class EnterPhoneNumberClickListener implements View.OnClickListener {
    private final EnterPhoneNumberView enterPhoneNumberView;

    public EnterPhoneNumberClickListener(EnterPhoneNumberView enterPhoneNumberView) {
        this.enterPhoneNumberView = enterPhoneNumberView;
    }

    @Override
    public final void onClick(View view) {
        EnterPhoneNumberView.onEnterPhoneNumberClicked(this.enterPhoneNumberView);
    }
}
