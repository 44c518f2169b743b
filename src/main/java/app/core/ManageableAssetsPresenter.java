package app.core;

import io.reactivex.schedulers.Schedulers;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.service.data.entities.profile.ManageableAsset;
import com.meldalio.oneapp.service.data.entities.profile.Profile;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset;

import java.util.List;

/**
 * The type Manageable assets presenter.
 */
public final class ManageableAssetsPresenter extends BasePresenter<
        ManageableAssetsContract.View,
        ManageableAssetsContract.Router,
        ManageableAssetsContract.Interactor>
        implements ManageableAssetsContract.Presenter {

    protected IServiceBuilder assetsView;

    /**
     * Asset selections are published through this holder's assetRelay.
     */
    private final AssetSelectionHolder assetsHolder;

    /**
     * Instantiates a new Manageable assets presenter.
     *
     * @param view          the view
     * @param mvpInteractor the mvpInteractor
     * @param mvpRouter     the mvpRouter
     * @param serviceView   the service view
     * @param assetsHolder  the holder of the selected asset
     */
    public ManageableAssetsPresenter(ManageableAssetsContract.View view, ManageableAssetsContract.Interactor mvpInteractor,
            ManageableAssetsContract.Router mvpRouter, IServiceBuilder
            serviceView, AssetSelectionHolder assetsHolder) {
        super(view, mvpRouter, mvpInteractor);
        assetsView = serviceView;
        this.assetsHolder = assetsHolder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This runs after super.onCreate. init subscribes to profile updates and calls back into
        // getProfileStream.
        mInteractor.init();
    }

    @Override
    public void emitEmptyAssets() {
        // An empty selection is sent as StreamData tagged "empty" with null data, not as a null
        // asset.
        this.assetsHolder.assetRelay.publish(StreamData.just("empty",
                null));
    }

    @Override
    public void emitAsset(IManageableAsset asset) {
        this.assetsHolder.assetRelay.publish(StreamData.just(asset));
    }

    @Override
    public StreamComposer<StreamData<Profile>> getProfileStream() {
        // initialize runs before create. Failures are retried through ManageableAssetsRefreshRunnable on the
        // background scheduler, and the composer carries the close-host action.
        NetworkErrorComposerFactory.initialize();
        return NetworkErrorComposerFactory.create(
                mView.getViewContext(),
                new ManageableAssetsRefreshRunnable(mInteractor),
                Schedulers.io(),
                new Action2("Action.CloseHost"));
    }

    @Override
    public void showAssets(List<ManageableAsset> assets) {
        mView.showManageableAssets(assets);
    }
}
