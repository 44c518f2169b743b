/*
 * RxJava consumer that casts each emitted item to ActivityResult and hands it, with the captured
 * presenter, to SettingsLandingPresenter.handleActivityResult.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class ProfileUpdateAction implements Consumer {
    private final SettingsLandingPresenter presenter;

    public ProfileUpdateAction(SettingsLandingPresenter settingsLandingPresenter) {
        this.presenter = settingsLandingPresenter;
    }

    @Override
    public final void accept(Object obj) {
        SettingsLandingPresenter.handleActivityResult(this.presenter, (ActivityResult) obj);
    }
}
