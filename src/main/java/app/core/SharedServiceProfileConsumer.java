/*
 * Routes each profile stream update to the shared service presenter unless the owning view
 * controller is marked stopped. Loading and error statuses trigger the matching presenter calls; a
 * successful update stores the profile on the owner and shows its manageable assets.
 */
package app.core;

import io.reactivex.functions.Consumer;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.service.data.entities.profile.Profile;

final class SharedServiceProfileConsumer implements Consumer {
    private final SharedServiceViewController owner;

    public SharedServiceProfileConsumer(SharedServiceViewController instance) {
        this.owner = instance;
    }

    @Override
    public final void accept(Object obj) {
        // As a raw Consumer, accept receives Object and casts it, so a value that is not
        // StreamData throws ClassCastException.
        StreamData streamData = (StreamData) obj;
        // Every status is ignored while stopped. Unlisted statuses are always ignored.
        switch (streamData.getStatus()) {
            case LOADING:
                if (!this.owner.stopped) {
                    this.owner.mPresenter.showLoading();
                    return;
                }
                return;
            case ERROR:
                if (!this.owner.stopped) {
                    this.owner.mPresenter.showError();
                    return;
                }
                return;
            case SUCCESS:
                if (!this.owner.stopped) {
                    // Caches the profile for requestServiceAccess. This happens only on SUCCESS
                    // and only while not stopped.
                    this.owner.profile = (Profile) streamData.getData();
                    // The assets are read from the just-cast profile without a null check, so a
                    // SUCCESS carrying null data throws NullPointerException.
                    this.owner.mPresenter.showManageableAssets(this.owner.profile.getManageableAssets());
                    return;
                }
                return;
            default:
                return;
        }
    }
}
