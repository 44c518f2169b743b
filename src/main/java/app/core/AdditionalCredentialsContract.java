package app.core;

import androidx.fragment.app.Fragment;

/**
 * The additional credentials of an access-restricted account: a host screen whose first step is
 * the login form in its access-restricted mode.
 */
public interface AdditionalCredentialsContract {

    interface View extends MvpView<Presenter> {
        /** The username the refused login was made with, or null. */
        String getAccessRestrictedUsername();

        void openFragment(Fragment fragment, boolean addToBackStack);
    }

    interface Presenter extends MvpPresenter {
        Fragment createFragment();
    }
}
