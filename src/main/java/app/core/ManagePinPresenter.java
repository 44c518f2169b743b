/*
 * Drives the manage-PIN card. onCreate runs the interactor's init, which reports the switch state
 * back through onSwitchChanged. Clicks become ScreenLockMode values that the router turns into
 * fragments for the view. The profile flags come from the view, and the interactor reads them back
 * through isProfile and isProfileSet.
 */
package app.core;

import com.meldalio.oneapp.core.data.cms.IGlobalSettings;

public final class ManagePinPresenter extends BasePresenter<ManagePinContract.View2, ManagePinContract.Router, ManagePinContract.Interactor> implements ManagePinContract.Presenter {

    /**
     * Received at construction and only returned by getGlobalSettings.
     */
    protected IGlobalSettings settings;

    /**
     * @param view {@link ManagePinContract.View2}
     * @param interactor {@link ManagePinInteractor}
     * @param router {@link ManagePinRouter}
     */
    public ManagePinPresenter(final ManagePinContract.View2 view, ManagePinContract.Interactor interactor,
                              ManagePinContract.Router router, IGlobalSettings settings) {

        // The interactor and router are swapped here to match BasePresenter's order of view,
        // router, interactor.
        super(view, router, interactor);
        this.settings = settings;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Runs after the base onCreate, so the switch gets its first state as soon as the
        // presenter is created.
        mInteractor.init();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onSwitchChanged(boolean isChecked) {
        mView.setSwitchChecked(isChecked);
    }

    @Override
    public final boolean isPinEnabled() {
        return mInteractor.isScreenLockEnabled();
    }

    @Override
    public final void onPinClicked() {
        // getStatus must not return null, because equals is called on it. Branch order matters.
        // The second branch is reached with INACTIVE only when the card is for a profile. For
        // example, an inactive profile card whose profile is not set gets PROFILE_CREATE. An
        // inactive profile card whose profile is set falls through to PROFILE_CHANGE.
        if (mView.getStatus().equals(ScreenLockTypes.Status.INACTIVE) && !mView.isProfile()) {
            mView.showFragment(mRouter.createFragment(ScreenLockTypes.ScreenLockMode.CREATE));
        } else if (mView.getStatus().equals(ScreenLockTypes.Status.INACTIVE) && !mView.isProfileSet()) {
            mView.showFragment(mRouter.createFragment(ScreenLockTypes.ScreenLockMode.PROFILE_CREATE));
        } else if (mView.isProfile()) {
            mView.showFragment(mRouter.createFragment(ScreenLockTypes.ScreenLockMode.PROFILE_CHANGE));
        } else {
            // Non-profile cards with any status other than INACTIVE get CHANGE here.
            mView.showFragment(mRouter.createFragment(ScreenLockTypes.ScreenLockMode.CHANGE));
        }
    }

    @Override
    public final void onRemoveClicked() {
        // Profile cards remove the profile PIN; all other cards get the device REMOVE mode.
        if (mView.isProfile()) {
            mView.showFragment(mRouter.createFragment(ScreenLockTypes.ScreenLockMode.PROFILE_REMOVE));
        } else {
            mView.showFragment(mRouter.createFragment(ScreenLockTypes.ScreenLockMode.REMOVE));
        }
    }

    @Override
    public final void onRefresh() {
        // Re-reads the flag through the interactor, which calls onSwitchChanged, and from there
        // the view's switch is updated.
        mInteractor.refreshState();
    }

    @Override
    public final IGlobalSettings getGlobalSettings() {
        return this.settings;
    }

    @Override
    public final boolean isProfile() {
        return mView.isProfile();
    }

    @Override
    public final boolean isProfileSet() {
        return mView.isProfileSet();
    }

}
