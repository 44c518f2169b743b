package app.core;

public final class BannerPresenter extends BaseBannerPresenter<BannerContracts2.View, BannerContracts2.Router, BannerContracts2.Interactor> implements BannerContracts2.Presenter {

    public BannerPresenter(BannerContracts2.View bannerView, BannerContracts2.Interactor bannerInteractor, BannerContracts2.Router bannerRouter) {
        super(bannerView, bannerRouter, bannerInteractor);
    }

    @Override
    public final String getServiceProductId() {
        return null;
    }
}
