/*
 * Forwards each stream state it receives to the presenter's static showProfile, along with the
 * presenter it was built with.
 */
package app.core;

import com.meldalio.oneapp.coreinterface.data.StreamData;

import io.reactivex.functions.Consumer;

/** Hands the password change's profile reads to its presenter. */
final class ProfileSuccessConsumer implements Consumer<StreamData> {

    private final ChangePasswordPresenter presenter;

    ProfileSuccessConsumer(ChangePasswordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(StreamData data) {
        ChangePasswordPresenter.showProfile(presenter, data);
    }
}
