/*
 * Click listener that forwards every click to the fragment's static onSecondLoginMethodClicked,
 * passing the fragment it was built with; the clicked view is not used.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.auth.components.loginmethodselector.LoginMethodSelectorFragment;

public final class LoginMethodSelectorSecondClickListener implements View.OnClickListener {
    private final LoginMethodSelectorFragment fragment;

    public LoginMethodSelectorSecondClickListener(LoginMethodSelectorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        LoginMethodSelectorFragment.onSecondLoginMethodClicked(this.fragment);
    }
}
