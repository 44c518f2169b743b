/*
 * Fills the setup success screen's title, subtitle and button text from localized strings when the
 * presenter is created; it uses no router or interactor, so it passes null for both.
 */
package app.core;

import com.meldalio.oneapp.homegateway.components.hgwdashboard.setupsuccess.SetupSuccessContract;

/** The setup's success screen: its texts; its button leaves to the router dashboard beneath. */
public final class SetupSuccessPresenter extends BasePresenter<SetupSuccessContract.View, Object, Object>
        implements SetupSuccessContract.Presenter {

    private final LanguageService languageService;

    public SetupSuccessPresenter(SetupSuccessContract.View view, LanguageService languageService) {
        super(view, null, null);
        this.languageService = languageService;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Each text is looked up once per onCreate; nothing here sets the texts again.
        mView.setSuccessTitle(languageService.getString(R.string.homegateway__setup__success_title));
        mView.setSubtitle(languageService.getString(R.string.homegateway__setup__success_subtitle));
        mView.setButtonText(languageService.getString(R.string.homegateway__setup__success_button));
    }
}
