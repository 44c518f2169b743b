/*
 * Dispatches profile stream items by status. LOADING triggers the presenter's loading path,
 * SUCCESS hands the profile's manageable assets and bundles to showServices, and every other
 * status is ignored.
 */
package app.core;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.service.data.entities.profile.Profile;

import io.reactivex.functions.Consumer;

final class ProfileStreamConsumer implements Consumer<StreamData<Profile>> {
    private final ManageableAssetsProfilePresenter presenter;

    public ProfileStreamConsumer(ManageableAssetsProfilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(StreamData<Profile> profileStreamData) {
        switch (profileStreamData.getStatus()) {
            case LOADING:
                presenter.mPresenter.onServicesLoaded();
                break;
            case SUCCESS:
                // A SUCCESS item must carry profile data, because getData() is dereferenced here
                // twice.
                presenter.mPresenter.showServices(profileStreamData.getData().getManageableAssets(), profileStreamData.getData().getBundles());
                break;
            default:
                break;
        }
    }
}
