/*
 * Carries a save outcome back to the presenter. accept casts the emitted value to Boolean and
 * passes it to onSaveResult together with the Profile captured at subscription. The presenter
 * field holds the interactor.
 */
package app.core;

import io.reactivex.functions.Consumer;

import com.meldalio.oneapp.service.data.entities.profile.Profile;

final class SaveResultCallback implements Consumer {
    private final ManageProfileInteractor presenter;
    private final Profile profile;

    public SaveResultCallback(ManageProfileInteractor presenter, Profile profile) {
        this.presenter = presenter;
        this.profile = profile;
    }

    @Override
    public final void accept(Object bool) {
        this.presenter.mPresenter.onSaveResult(((Boolean) bool).booleanValue(), this.profile);
    }
}
