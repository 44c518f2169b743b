/*
 * RxJava consumer that casts each item to ActivityResult and hands it, with its fragment, to the
 * static onActivityResult; an item of another type throws ClassCastException.
 */
package app.core;

import io.reactivex.functions.Consumer;

import com.meldalio.oneapp.auth.components.loginmethodselector.LoginMethodSelectorFragment;

public final class LoginMethodSelectorResultConsumer implements Consumer {
    private final LoginMethodSelectorFragment fragment;

    public LoginMethodSelectorResultConsumer(LoginMethodSelectorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object value) {
        LoginMethodSelectorFragment.onActivityResult(this.fragment, (ActivityResult) value);
    }
}
