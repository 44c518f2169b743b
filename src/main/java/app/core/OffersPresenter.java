package app.core;

/** The presenter of the offers widget: opens an offer's details through its router. */
public class OffersPresenter extends BasePresenter<OffersContract.View, OffersRouter, BaseInteractor> implements OffersContract.Presenter {

    public OffersPresenter(OffersContract.View view, OffersRouter router) {
        super(view, router, null);
    }

    @Override
    public void onDetailsClicked(String detailsUrl) {
        if (detailsUrl != null && !detailsUrl.isEmpty()) {
            mRouter.openUrl(detailsUrl);
        }
    }
}
