/*
 * Success consumer for the create-profile request. It casts each item to SetupProfileResult and
 * passes it, with the Profile that was sent, to the owning interactor's presenter through
 * showSetupResult.
 */
package app.core;

import io.reactivex.functions.Consumer;

import com.meldalio.oneapp.service.data.entities.profile.Profile;
import com.meldalio.oneapp.service.data.entities.profile.SetupProfileResult;

final class SetupResultHandler implements Consumer {
    private final SetupProfileInteractorImpl owner;
    private final Profile profile;

    public SetupResultHandler(SetupProfileInteractorImpl instance, Profile profile) {
        this.owner = instance;
        this.profile = profile;
    }

    @Override
    public final void accept(Object obj) {
        this.owner.mPresenter.showSetupResult((SetupProfileResult) obj, this.profile);
    }
}
