/*
 * Runnable holding a BaseConsentFragment that calls the fragment's static onContinueClicked when
 * run, so that step happens whenever the runnable executes.
 */
package app.core;

import com.meldalio.oneapp.setting.components.consents.view.BaseConsentFragment;

public final class BaseConsentFragmentDismissRunnable implements Runnable {
    private final BaseConsentFragment fragment;

    public BaseConsentFragmentDismissRunnable(BaseConsentFragment baseConsentFragment) {
        this.fragment = baseConsentFragment;
    }

    @Override
    public final void run() {
        BaseConsentFragment.onContinueClicked(this.fragment);
    }
}
