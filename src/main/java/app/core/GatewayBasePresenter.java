package app.core;

/**
 * Presenter of one onboarding page of the router setup: the page's texts and image, and what the
 * next button does.
 */
public abstract class GatewayBasePresenter extends BasePresenter<GatewayContracts.GatewayView, Object, Object> {
    protected final LanguageService languageService;

    public GatewayBasePresenter(GatewayContracts.GatewayView gatewayView, LanguageService languageService) {
        super(gatewayView);
        this.languageService = languageService;
    }

    public abstract int getTitleRes();

    public abstract int getSubtitleRes();

    public abstract int getImageRes();

    public abstract int getButtonRes();

    public abstract void onNextClicked();

    @Override
    public void onStart() {
        mView.showPage(text(getTitleRes()), text(getSubtitleRes()), getImageRes(), text(getButtonRes()));
    }

    private String text(int res) {
        return res == 0 ? null : languageService.getString(res);
    }
}
