/*
 * Click listener bound to a BaseConsentFragment whose click runs the fragment's static
 * forceLogOut; the clicked view is ignored, so the listener can sit on any view.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.setting.components.consents.view.BaseConsentFragment;

public final class BaseConsentFragmentCloseClickListener implements View.OnClickListener {
    private final BaseConsentFragment fragment;

    public BaseConsentFragmentCloseClickListener(BaseConsentFragment baseConsentFragment) {
        this.fragment = baseConsentFragment;
    }

    @Override
    public final void onClick(View view) {
        BaseConsentFragment.forceLogOut(this.fragment);
    }
}
