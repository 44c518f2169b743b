/*
 * Handles profile stream items for the widget presenter: a successful item is passed whole,
 * metadata included, to showProfile, and an errored item's throwable goes to showError.
 */
package app.core;

import com.meldalio.oneapp.coreinterface.data.StreamDataWithMeta;
import com.meldalio.oneapp.service.data.entities.profile.Profile;
import com.meldalio.oneapp.serviceinterface.data.streamdata.ProfileMeta;

import io.reactivex.functions.Consumer;

final class ProfileMetaConsumer implements Consumer<StreamDataWithMeta<Profile, ProfileMeta>> {

    private final BillSeparatorWidgetPresenterImpl presenter;

    ProfileMetaConsumer(BillSeparatorWidgetPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(StreamDataWithMeta<Profile, ProfileMeta> profileStreamDataWithMeta) {
        // Any status other than SUCCESS or ERROR matches no case and is ignored, so this stream
        // produces no loading callback for the view.
        switch (profileStreamDataWithMeta.getStatus()) {

            case SUCCESS:
                presenter.mPresenter.showProfile(profileStreamDataWithMeta);
                break;

            case ERROR:
                presenter.mPresenter.showError(profileStreamDataWithMeta.getThrowable());
                break;
        }
    }
}
