/*
 * Forwards a click to the static DigitalBankingFragment.triggerPresenter with the fragment bound
 * at construction; the clicked view itself plays no part.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.service.components.digitalbanking.DigitalBankingFragment;

/** The app button of the digital banking screen. */
public final class DigitalBankingClickListener implements View.OnClickListener {

    private final DigitalBankingFragment fragment;

    public DigitalBankingClickListener(DigitalBankingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        DigitalBankingFragment.triggerPresenter(fragment);
    }
}
