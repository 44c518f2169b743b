package app.core;

/**
 * The web shop's presenter: on creation it shows the progress, then the page of the screen's url.
 */
public class EShopPresenter extends BasePresenter<EShopContract.View2, EShopContract.Navigator, EShopContract.DataSource>
        implements EShopContract.Presenter {

    public EShopPresenter(EShopContract.View2 view, EShopContract.Navigator navigator, EShopContract.DataSource dataSource) {
        super(view, navigator, dataSource);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mView.setProgressVisible(true);
        mView.showFragment(mRouter.createShopFragment(mView.getUrl()));
    }
}
