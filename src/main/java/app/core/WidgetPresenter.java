package app.core;

/** The technical details widget: shows the CMS's technical details link once its host is created. */
public class WidgetPresenter extends BasePresenter<WidgetContract.WidgetView, WidgetInteractor, WidgetInteractor>
        implements WidgetContract.WidgetPresenterContract {
    private final SeamlessConnectivitySettingsHolder settings;

    public WidgetPresenter(WidgetContract.WidgetView view, WidgetInteractor interactor, SeamlessConnectivitySettingsHolder settings) {
        super(view, interactor, interactor);
        this.settings = settings;
    }

    @Override
    public void onCreate() {
        mView.setSCTechnicalDetails(settings.getTechnicalDetails());
    }
}
