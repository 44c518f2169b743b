/*
 * Click listener holding a BaseConsentFragment; any click on the view it is set on calls the
 * fragment's static finishActivity, and the clicked view is ignored.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.setting.components.consents.view.BaseConsentFragment;

public final class BaseConsentFragmentClickListener implements View.OnClickListener {
    private final BaseConsentFragment fragment;

    public BaseConsentFragmentClickListener(BaseConsentFragment baseConsentFragment) {
        this.fragment = baseConsentFragment;
    }

    @Override
    public final void onClick(View view) {
        BaseConsentFragment.finishActivity(this.fragment);
    }
}
