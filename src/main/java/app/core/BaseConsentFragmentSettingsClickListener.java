/*
 * Click listener that advances a BaseConsentFragment: a click on any view it is set on calls the
 * fragment's static onNextPressed with the stored fragment.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.setting.components.consents.view.BaseConsentFragment;

public final class BaseConsentFragmentSettingsClickListener implements View.OnClickListener {
    private final BaseConsentFragment fragment;

    public BaseConsentFragmentSettingsClickListener(BaseConsentFragment baseConsentFragment) {
        this.fragment = baseConsentFragment;
    }

    @Override
    public final void onClick(View view) {
        BaseConsentFragment.onNextPressed(this.fragment);
    }
}
