/*
 * Runnable wrapping a BaseConsentFragment; running it calls the fragment's static onSkipClicked,
 * which puts off the skip step until the runnable executes.
 */
package app.core;

import com.meldalio.oneapp.setting.components.consents.view.BaseConsentFragment;

public final class BaseConsentFragmentRunnable implements Runnable {
    private final BaseConsentFragment fragment;

    public BaseConsentFragmentRunnable(BaseConsentFragment baseConsentFragment) {
        this.fragment = baseConsentFragment;
    }

    @Override
    public final void run() {
        BaseConsentFragment.onSkipClicked(this.fragment);
    }
}
