package app.core;

import com.meldalio.oneapp.core.api.model.ErrorResponse;

/**
 * Presenter of the legacy app message: shows the backend's message, offers the download of the
 * newer app when the answer names where it is, and leads to the login or the registration.
 */
public final class LegacyAppMessagePresenter extends BasePresenter<LegacyAppMessageContract.View, LegacyAppMessageContract.Router, BaseInteractor>
        implements LegacyAppMessageContract.Presenter {

    private final LanguageService languageService;

    public LegacyAppMessagePresenter(LegacyAppMessageContract.View view, LegacyAppMessageContract.Router router, LanguageService languageService) {
        super(view, router, null);
        this.languageService = languageService;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ErrorResponse error = mView.getErrorResponse();
        mView.setDescription(error == null ? null : error.getMessage());
        boolean download = error != null && !StringUtils.isEmpty(error.getUrl());
        mView.setDownloadCta(download ? languageService.getString(R.string.auth__legacy__app_store_name) : null);
        mView.setDownloadVisible(download);
        mView.setRegisterCtaVisible(true);
    }

    @Override
    public void onDownload() {
        ErrorResponse error = mView.getErrorResponse();
        if (error != null && !StringUtils.isEmpty(error.getUrl())) {
            mRouter.openUrl(error.getUrl());
        }
    }

    @Override
    public void onLogin() {
        mRouter.openLogin();
    }

    @Override
    public void onRegister() {
        mRouter.openRegistration();
    }
}
