/*
 * Presenter for the manage-assets screen. It sits between ManageAssetsView, held in mPresenter,
 * and the AddonsRepository and DataSource. loadAsset subscribes to the profile stream and lets
 * ManageAssetsLoadConsumer show the asset and store profile. renameAsset then reads that profile's
 * id, so a successful load must come first. Both subscriptions are added to mCompositeDisposable;
 * the other methods pass straight on to the repository or the view.
 */
package app.core;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.Observable;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.service.data.entities.profile.Profile;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset;

import app.core.ManageAssetsContract.ManageAssetsPresenterContract;
import app.core.ManageAssetsContract.ManageAssetsView;

import java.util.List;
import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.internal.functions.Functions;

public final class ManageAssetsPresenterImpl extends AbstractInteractor<ManageAssetsView> implements ManageAssetsPresenterContract {

    protected final AddonsRepository interactor;
    protected final DataSource repository;
    /**
     * Set only by ManageAssetsLoadConsumer on a SUCCESS event, and null until then.
     */
    protected Profile profile;

    public ManageAssetsPresenterImpl(AddonsRepository addonsInteractor, DataSource profileInteractor) {
        this.interactor = addonsInteractor;
        this.repository = profileInteractor;
    }

    public Observable<List<IManageableAsset>> getManageableAssets2() {
        return this.interactor.getManageableAssets2();
    }

    public void loadAsset(String assetId) {
        // The view's composer must be non-null. The profile stream is subscribed on the io
        // scheduler and delivered on the main thread, where ManageAssetsLoadConsumer updates the
        // view. Errors go to Functions.ERROR_CONSUMER, and completion does nothing.
        this.mCompositeDisposable.add(Observable.wrap(((ProfileComposer) Preconditions.checkNotNull(((ManageAssetsView) this.mPresenter).getProfileStream(), "composer is null")).apply(this.repository
                .profileStream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()))).subscribe(new ManageAssetsLoadConsumer(this, assetId), Functions.ERROR_CONSUMER, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
    }

    public void showAssets() {
        this.interactor.loadAddons(false, false);
    }

    public void renameAsset(String name, String alias) {
        // Renames through the interactor using the loaded profile's id, wrapped by the view's
        // transformer. Whether the rename succeeds or fails, the view's loading state is turned
        // off.
        this.mCompositeDisposable.add(Completable.wrap(((CompletableTransformer) Preconditions.checkNotNull(((ManageAssetsView) this.mPresenter).getAssetName(), "transformer is null")).apply(this.interactor
                .renameManageableAsset(this.profile.getId(), name, alias)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())))
                .subscribe(new ManageAssetsCompleteAction(this), new ManageAssetsErrorConsumer(this)));
    }

    public void showMessage(String text) {
        this.interactor.displayMessage(text, false);
    }

    public void reload() {
        ((ManageAssetsView) this.mPresenter).showContent();
    }

    public void showDialog(String message, ProductCategory data) {
        this.interactor.displayDialog(message, data);
    }

    public void validateName(String name) {
        // The view's renaming flag picks the check: checkRename while renaming, checkNewName
        // otherwise.
        if (((ManageAssetsView) this.mPresenter).isRenaming()) {
            this.interactor.checkRename(name);
        } else {
            this.interactor.checkNewName(name);
        }
    }
}
