/*
 * Keeps the PIN switch in step with FingerprintTimer. It asks the presenter whether the card is
 * for a profile, then uses either the profile PIN flag or the device PIN flag.
 */
package app.core;

/**
 * {@link ManagePinInteractor} interactor of the {@link ManagePinContract.Presenter} for the MVP pattern.
 */
public final class ManagePinInteractor extends AbstractInteractor<ManagePinContract.Presenter> implements ManagePinContract.Interactor {

    protected FingerprintTimer settings;

    /**
     * Constructor of ManagePinInteractor
     *
     * @param settings screen lock settings
     */
    public ManagePinInteractor(FingerprintTimer settings) {
        this.settings = settings;
    }

    @Override
    public final void init() {
        super.init();
        // On each init, stores "1" or "0" as the profile PIN state, taken from the view's
        // isProfileSet through the presenter, before the switch is read.
        if (mPresenter.isProfileSet()) {
            settings.setProfilePinState("1");
        } else {
            settings.setProfilePinState("0");
        }

        // refreshState and isScreenLockEnabled make the same choice: profile cards read
        // isProfilePinEnabled and other cards read isPinEnabled.
        mPresenter.onSwitchChanged(mPresenter.isProfile() ? settings.isProfilePinEnabled() : settings.isPinEnabled());
    }

    @Override
    public final void refreshState() {
        mPresenter.onSwitchChanged(mPresenter.isProfile() ? settings.isProfilePinEnabled() : settings.isPinEnabled());
    }

    @Override
    public final boolean isScreenLockEnabled() {
        if (mPresenter.isProfile()) {
            return settings.isProfilePinEnabled();
        } else {
            return settings.isPinEnabled();
        }
    }
}
