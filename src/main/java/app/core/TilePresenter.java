/*
 * Presenter for tile banners, built on BaseBannerPresenter, to which the constructor passes view,
 * router and interactor in that order; getServiceProductId always returns null.
 */
package app.core;

public final class TilePresenter extends BaseBannerPresenter<TileContracts.View, TileContracts.Router, TileContracts.Interactor> implements TileContracts.Presenter {

    public TilePresenter(TileContracts.View bannerView, TileContracts.Interactor bannerInteractor, TileContracts.Router bannerRouter) {
        super(bannerView, bannerRouter, bannerInteractor);
    }

    @Override
    public final String getServiceProductId() {
        return null;
    }

}
