package app.core;

import com.meldalio.oneapp.serviceinterface.cms.IServiceCmsSettings;

/**
 * The digital banking screen: the bank's app that the CMS's service settings name, whether it is
 * installed (the description), the app button (hidden when the CMS names no app); a deep link opens
 * the app at once.
 */
public class DigitalBankingPresenter extends BasePresenter<DigitalBankingContract.View, DigitalBankingRouter, DigitalBankingInteractor>
        implements DigitalBankingContract.Presenter {

    private final IServiceCmsSettings serviceSettings;
    private boolean deepLinkOpened;

    public DigitalBankingPresenter(DigitalBankingContract.View view, DigitalBankingInteractor interactor,
                                   DigitalBankingRouter router, IServiceCmsSettings serviceSettings) {
        super(view, router, interactor);
        this.serviceSettings = serviceSettings;
    }

    @Override
    public void onStart() {
        super.onStart();
        mView.showLoading();
        String appPackage = serviceSettings.getDigitalBankingAppPackage();
        mView.setDescription(mRouter.isAppInstalled(appPackage));
        mView.setAppButtonHidden(appPackage == null);
        mView.hideLoading();
        mView.onDataLoaded();
        if (appPackage != null && mView.isDeepLink() && !deepLinkOpened) {
            deepLinkOpened = true;
            trigger();
        }
    }

    @Override
    public void trigger() {
        mRouter.openApp(serviceSettings.getDigitalBankingAppPackage());
    }
}
