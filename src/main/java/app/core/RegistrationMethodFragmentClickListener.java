/*
 * Click listener that calls the static RegistrationMethodSelectorFragment.notifyCancel with the
 * fragment captured at construction on every click, whichever view was clicked.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.auth.components.registrationmethodselector.RegistrationMethodSelectorFragment;

public final class RegistrationMethodFragmentClickListener implements View.OnClickListener {
    private final RegistrationMethodSelectorFragment fragment;

    public RegistrationMethodFragmentClickListener(RegistrationMethodSelectorFragment registrationMethodSelectorFragment) {
        this.fragment = registrationMethodSelectorFragment;
    }

    @Override
    public final void onClick(View view) {
        RegistrationMethodSelectorFragment.notifyCancel(this.fragment);
    }
}
