/*
 * Consumer for ProfilePinPresenter's request. It casts each emitted item to
 * ProfilePinStatusResponse and passes it to the interactor's mPresenter.showProfilePinStatus,
 * which ends loading and may show PIN setup.
 */
package app.core;

import io.reactivex.functions.Consumer;

import com.meldalio.oneapp.auth.api.response.ProfilePinStatusResponse;

final class ProfilePinStatusConsumer implements Consumer {
    private final ProfilePinPresenter profilePinPresenter;

    public ProfilePinStatusConsumer(ProfilePinPresenter profilePinPresenter) {
        this.profilePinPresenter = profilePinPresenter;
    }

    @Override
    public final void accept(Object obj) {
        this.profilePinPresenter.mPresenter.showProfilePinStatus((ProfilePinStatusResponse) obj);
    }
}
