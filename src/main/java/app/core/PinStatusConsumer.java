/*
 * Adapter that passes each consumed value to the static ProfilePinInteractor.updatePinStatus for
 * the interactor it holds.
 */
package app.core;

import com.meldalio.oneapp.screenlock.data.entity.ProfilePinStatusResponse;

final class PinStatusConsumer implements ValueConsumer {
    private final ProfilePinInteractor presenter;

    public PinStatusConsumer(ProfilePinInteractor presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        // The value must be a ProfilePinStatusResponse, or this cast throws ClassCastException.
        ProfilePinInteractor.updatePinStatus(presenter, (ProfilePinStatusResponse) obj);
    }
}
