/*
 * Handles each profile stream event for one asset id. On SUCCESS it stores the profile in the
 * presenter and shows either the matching asset or a no-asset state. On LOADING it shows loading,
 * and any other status is ignored.
 */
package app.core;

import io.reactivex.functions.Consumer;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.service.data.entities.profile.ManageableAsset;
import com.meldalio.oneapp.service.data.entities.profile.Profile;

import app.core.ManageAssetsContract.ManageAssetsView;

final class ManageAssetsLoadConsumer implements Consumer {

    private final ManageAssetsPresenterImpl presenter;
    private final String assetId;

    public ManageAssetsLoadConsumer(ManageAssetsPresenterImpl manageAssetsPresenterImpl, String str) {
        this.presenter = manageAssetsPresenterImpl;
        this.assetId = str;
    }

    @Override
    public void accept(Object obj) {
        StreamData streamData = (StreamData) obj;
        switch (streamData.getStatus()) {
            case SUCCESS:
                // The profile is saved before the search, so renameAsset can read its id even when
                // no asset matches.
                this.presenter.profile = (Profile) streamData.getData();
                // Linear search by id in which the first match wins: with assets a, b, b and
                // assetId b, the first b is shown and the method returns.
                for (ManageableAsset manageableAsset : ((Profile) streamData.getData()).getManageableAssets()) {
                    if (manageableAsset.getId().equals(this.assetId)) {
                        ((ManageAssetsView) this.presenter.mPresenter).showAsset(manageableAsset);
                        return;
                    }
                }
                ((ManageAssetsView) this.presenter.mPresenter).showNoAsset();
                return;
            case LOADING:
                ((ManageAssetsView) this.presenter.mPresenter).showLoading();
                return;
            default:
                return;
        }
    }
}
