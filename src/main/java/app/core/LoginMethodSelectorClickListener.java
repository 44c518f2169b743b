/*
 * Click listener that forwards every click to the fragment's static onLoginMethodClicked, passing
 * the fragment it was built with; the clicked view is not used.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.auth.components.loginmethodselector.LoginMethodSelectorFragment;

public final class LoginMethodSelectorClickListener implements View.OnClickListener {
    private final LoginMethodSelectorFragment fragment;

    public LoginMethodSelectorClickListener(LoginMethodSelectorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        LoginMethodSelectorFragment.onLoginMethodClicked(this.fragment);
    }
}
