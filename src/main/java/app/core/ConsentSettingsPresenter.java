/*
 * On the first start, and again after a failed load, puts up placeholder tabs and the loading
 * state, resolves the profile id through the shared ConsentModelStream and fetches that profile's
 * consent settings on the io scheduler. The result comes back on the main thread, where the number
 * of consents is published to the stream and the router builds the tabs' adapter.
 */
package app.core;

import com.meldalio.oneapp.setting.api.model.ConsentGroupContainer;
import com.meldalio.oneapp.setting.components.consentsettings.ConsentSettingsRouter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the consent settings of the user's first profile and shows them as the screen's tabs;
 * while they load, the tabs' titles and the loading shimmer are shown.
 */
public class ConsentSettingsPresenter extends BasePresenter<ConsentSettingsContract.View, ConsentSettingsRouter, Object>
        implements ConsentSettingsContract.Presenter {

    private final ConsentApi consentApi;
    private final AddonsRepository profileRepository;
    private final ConsentModelStream consentModelStream;
    private boolean loaded;

    public ConsentSettingsPresenter(ConsentSettingsContract.View view, ConsentSettingsRouter router, ConsentApi consentApi,
            AddonsRepository profileRepository, ConsentModelStream consentModelStream) {
        super(view, router, null);
        this.consentApi = consentApi;
        this.profileRepository = profileRepository;
        this.consentModelStream = consentModelStream;
    }

    @Override
    public void onStart() {
        super.onStart();
        // loaded is set before the request, so a second onStart during the load does not start
        // another; the error path clears it so the next start retries.
        if (loaded) {
            return;
        }
        loaded = true;
        mView.addDummyTabs();
        mView.setLoading(true);
        mCompositeDisposable.add(consentModelStream.profileId(profileRepository)
                .flatMap(profileId -> consentApi.getConsentSettings(profileId, false))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSettingsLoaded, error -> {
                    Logger.error("Failed to load consent settings", error);
                    loaded = false;
                    mView.setLoading(false);
                }));
    }

    private void onSettingsLoaded(ConsentGroupContainer settings) {
        // A null consent list publishes 0; for example, three consents publish 3 to every screen
        // sharing this stream.
        consentModelStream.getSource().onNext(settings.getConsents() == null ? 0 : settings.getConsents().size());
        mView.setLoading(false);
        mView.setPagerAdapter(mRouter.createAdapter(settings, mView::resetSelection));
    }
}
