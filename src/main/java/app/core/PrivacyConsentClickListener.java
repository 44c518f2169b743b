/*
 * Click listener that, on any click of the view it is set on, calls
 * PrivacyConsentFragment.onNoticeTapped with the stored fragment; the view is ignored.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.setting.components.consents.view.consent.PrivacyConsentFragment;

public final class PrivacyConsentClickListener implements View.OnClickListener {
    private final PrivacyConsentFragment fragment;

    public PrivacyConsentClickListener(PrivacyConsentFragment privacyConsentFragment) {
        this.fragment = privacyConsentFragment;
    }

    @Override
    public final void onClick(View view) {
        PrivacyConsentFragment.onNoticeTapped(this.fragment);
    }
}
