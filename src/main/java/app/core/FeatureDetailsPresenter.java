package app.core;

/**
 * The feature details screen: the status and the CMS link once it is created; connect opens the
 * feature's main screen, next closes the info.
 */
public class FeatureDetailsPresenter extends BasePresenter<FeatureDetailsContract.View, FeatureDetailsRouter, FeatureDetailsInteractor>
        implements FeatureDetailsContract.Presenter {

    public FeatureDetailsPresenter(FeatureDetailsContract.View view, FeatureDetailsRouter router, FeatureDetailsInteractor interactor) {
        super(view, router, interactor);
    }

    @Override
    public void onCreate() {
        mView.setLoading(true);
        mView.showStatus(mInteractor.getStatus());
        mView.setReadMoreLink(mInteractor.getFeatureDetailsLink());
        mView.setLoading(false);
    }

    @Override
    public void onConnectClick() {
        mView.trackConnectClick();
        mRouter.openManageScreen();
    }

    @Override
    public void onNextClick() {
        mView.trackNextClick();
        mRouter.close();
    }

    @Override
    public void onReadMoreClick(String url) {
        mView.trackMoreDetailClick();
        mRouter.openUrl(url);
    }
}
