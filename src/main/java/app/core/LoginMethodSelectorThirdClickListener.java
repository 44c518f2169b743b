/*
 * Click listener that forwards every click to the fragment's static onThirdLoginMethodClicked,
 * passing the fragment it was built with; the clicked view is not used.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.auth.components.loginmethodselector.LoginMethodSelectorFragment;

public final class LoginMethodSelectorThirdClickListener implements View.OnClickListener {
    private final LoginMethodSelectorFragment fragment;

    public LoginMethodSelectorThirdClickListener(LoginMethodSelectorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        LoginMethodSelectorFragment.onThirdLoginMethodClicked(this.fragment);
    }
}
