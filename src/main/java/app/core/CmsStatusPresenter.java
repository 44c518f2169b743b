/*
 * Presenter for the status screen. On create it enables the view only when three flags hold
 * together: the global settings' central setting, the in-flight settings from the connectivity
 * monitor, and the bundle service. Loading the configuration also arms a one-shot stream that
 * waits for both the error subject's second item and a three-second timer, then sets the view
 * state to 1 on the main thread. Retry does not reload; it asks the router to open the settings
 * screen.
 */
package app.core;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;

import app.core.CmsStatusContracts.CmsStatusNavigator;
import app.core.CmsStatusContracts.CmsStatusView;
import app.core.CmsStatusContracts.CmsStatusViewProvider;

import com.meldalio.oneapp.core.data.cms.IGlobalSettingsProvider;

import java.util.concurrent.TimeUnit;

public final class CmsStatusPresenter extends RetryablePresenter<CmsStatusViewProvider, CmsStatusNavigator, BaseInteractor> implements CmsStatusView {
    /**
     * Despite its name this holds the ConnectivityMonitor, which supplies the in-flight settings
     * read in onCreate.
     */
    protected ConnectivityMonitor inFlightSettings;
    protected BundleService repository;
    protected IGlobalSettingsProvider settingsProvider;

    public CmsStatusPresenter(CmsStatusViewProvider cmsStatusViewProvider,
                              CmsStatusNavigator cmsStatusNavigator,
                              ConnectivityMonitor inFlightSettings,
                              BundleService repository,
                              IGlobalSettingsProvider settingsProvider){
        super(cmsStatusViewProvider, cmsStatusNavigator);
        this.inFlightSettings = inFlightSettings;
        this.repository = repository;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // All three checks must be true; any single false disables the view.
        this.mView.setEnabled(this.settingsProvider.getGlobalSettings().getCentralDps().isEnabled() && this.inFlightSettings.getInFlightCmsSettings().isEnabled() && this.repository.isEnabled());
    }

    @Override
    public final void loadConfiguration() {
        CompositeDisposable compositeDisposable = this.subscriptions;
        // zip emits once both sources have produced an item: if the second error item comes after
        // 1 s, the state changes at the 3 s timer tick; if it comes at 5 s, the change happens at
        // 5 s. The timer emits only once, so a single pair is possible and take(1) completes the
        // stream right after it.
        Observable observeOn = Observable.zip(this.errorSubject.skip(1), Observable.timer(3L, TimeUnit.SECONDS), CmsStatusMapper.INSTANCE).take(1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // Adding the subscription to the shared composite lets it be disposed together with the
        // presenter's other subscriptions; errors go to the default error consumer.
        compositeDisposable.add(observeOn.subscribe(new CmsStatusConsumer(this), Functions.ERROR_CONSUMER, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
        super.loadConfiguration();
    }

    @Override
    public final void loadContent() {
        // Content loading fetches nothing; it moves the view straight to state 1, the same state
        // the delayed stream sets.
        this.mView.setState(1);
    }

    @Override
    public final void retry() {
        this.mRouter.openCmsSettings();
    }
}
