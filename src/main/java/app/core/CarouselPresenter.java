/*
 * Presenter for the carousel banner; BaseBannerPresenter supplies the logic and takes view, router
 * and interactor in that order, which differs from this constructor's order.
 */
package app.core;

public final class CarouselPresenter extends BaseBannerPresenter<CarouselContracts.View, CarouselContracts.Router, CarouselContracts.Interactor> implements CarouselContracts.Presenter {

    public CarouselPresenter(CarouselContracts.View bannerView, CarouselContracts.Interactor bannerInteractor, CarouselContracts.Router bannerRouter) {
        super(bannerView, bannerRouter, bannerInteractor);
    }

    /**
     * Always null; this presenter has no product id.
     */
    @Override
    public final String getServiceProductId() {
        return null;
    }
}
