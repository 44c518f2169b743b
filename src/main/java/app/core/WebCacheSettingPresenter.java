/*
 * Drives the web cache setting screen. On first create it builds a form with one required field
 * validated as a URL, then wires the submit button and the enabled switch. On every create it
 * syncs the switch from the interactor. The static helpers save the switch state, or save a new
 * URL and then restart the application.
 */
package app.core;

import android.webkit.WebView;
import android.widget.CompoundButton;

import com.meldalio.oneapp.core.CoreApplication;

import app.core.WebCacheSettingContract.WebCacheSettingInteractor;
import app.core.WebCacheSettingContract.WebCacheSettingRouter;
import app.core.WebCacheSettingContract.WebCacheSettingView;
import io.reactivex.disposables.CompositeDisposable;

public final class WebCacheSettingPresenter extends BasePresenter<WebCacheSettingView, WebCacheSettingRouter, WebCacheSettingInteractor> implements WebCacheSettingPresenterContract {
    protected CompositeDisposable subscriptions;
    protected ConsentField<String> urlField;
    protected LanguageService stringProvider;
    protected BundleService cacheManager;

    public WebCacheSettingPresenter(WebCacheSettingView webCacheSettingView, WebCacheSettingInteractor webCacheSettingInteractor, WebCacheSettingRouter webCacheSettingRouter, LanguageService languageService, BundleService bundleService) {
        super(webCacheSettingView, webCacheSettingRouter, webCacheSettingInteractor);
        this.stringProvider = languageService;
        this.cacheManager = bundleService;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Guarded by mForm being null, so the field, validator, submit subscription and switch
        // listener are set up only once; the switch state below is refreshed on every create.
        if (mForm == null) {
            mForm = ConsentForm.create(false);
            urlField = mView.addInputField(stringProvider.getString(SettingResources.StringIds.urlFieldLabel), stringProvider.getString(SettingResources.StringIds.urlFieldHint), "");
            ((ValidatableField) urlField).addValidator(FormFieldBuilder.of(FormFieldType.URL, stringProvider.getString(SettingResources.StringIds.urlFieldError)));
            urlField.setRequired(true);
            mForm.addField(urlField);
            mForm.setSubmitButton(mView.getSubmitButton());
            subscriptions = new CompositeDisposable();
            // CheckedPredicate lets only true submit results through to ClearCacheAction.
            subscriptions.add(mForm.observeSubmit().filter(CheckedPredicate.INSTANCE).subscribe(new ClearCacheAction(this)));
            // Started only after its field, submit button and submit subscription are in place.
            mForm.start();
            mView.getEnabledSwitch().setOnCheckedChangeListener(new EnabledSwitchListener(this));
        }

        mView.getEnabledSwitch().setChecked(mInteractor.isEnabled());
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    /**
     * Saves the new state first, then checks the button to match it.
     */
    static void onEnabledChanged(WebCacheSettingPresenter presenter, CompoundButton button, boolean checked) {
        presenter.mInteractor.setEnabled(checked);
        button.setChecked(checked);
    }

    static void applyUrl(WebCacheSettingPresenter presenter, String url) {
        // Order matters: the interactor stores the URL before restart() is called.
        presenter.mInteractor.setUrl(url);
        CoreApplication application = (CoreApplication) ((CoreAppComponent) ServiceLocator.getComponent()).getApplication();
        // A throwaway WebView is created and destroyed before the application restarts.
        new WebView(application).destroy();
        application.restart();
    }
}
