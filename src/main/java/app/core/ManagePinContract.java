/*
 * Defines the MVP roles for the manage-PIN card. The view supplies the status and profile flags,
 * the presenter picks a ScreenLockMode, the router builds a Fragment for the view to show, and the
 * interactor reports the switch state.
 */
package app.core;

import androidx.fragment.app.Fragment;

import com.meldalio.oneapp.core.data.cms.IGlobalSettings;

public final class ManagePinContract {

    public interface Presenter extends MvpPresenter {

        void onSwitchChanged(boolean isChecked);

        boolean isPinEnabled();

        void onPinClicked();

        void onRemoveClicked();

        void onRefresh();

        IGlobalSettings getGlobalSettings();

        boolean isProfile();

        boolean isProfileSet();
    }

    public interface Interactor extends BaseInteractor<Presenter> {

        void refreshState();

        boolean isScreenLockEnabled();
    }

    public interface Router extends MvpRouter {

        /**
         * Returns the screen for a given mode; ManagePinRouter hands this to the screen lock
         * builder.
         */
        Fragment createFragment(ScreenLockTypes.ScreenLockMode actionType);
    }

    public interface View2 extends MvpView<Presenter> {

        void setSwitchChecked(boolean isChecked);

        void showFragment(Fragment fragment);

        ScreenLockTypes.Status getStatus();

        boolean isProfile();

        boolean isProfileSet();
    }


}
