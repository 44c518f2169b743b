package app.core;

import com.meldalio.oneapp.setting.api.model.BaseConsent;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The consents summary: submit sends the privacy consents that the page was given to the user's
 * first profile ({@code PUT profiles/{id}/consents/}) and closes the page once they are stored;
 * a failed send ends the progress and leaves the page open.
 */
public class ConsentSummaryPresenter extends BasePresenter<ConsentListContract.View, BaseRouter, Object>
        implements ConsentListContract.Presenter {

    private final ConsentApi consentApi;
    private final AddonsRepository profileRepository;
    private final ConsentModelStream consentModelStream;

    public ConsentSummaryPresenter(ConsentListContract.View view, BaseRouter router, ConsentApi consentApi,
            AddonsRepository profileRepository, ConsentModelStream consentModelStream) {
        super(view, router, null);
        this.consentApi = consentApi;
        this.profileRepository = profileRepository;
        this.consentModelStream = consentModelStream;
    }

    @Override
    public void onSubmitClicked() {
        final List<BaseConsent> consents = new ArrayList<>(mView.getPrivacyConsents());
        mView.setSubmitProgress(true);
        mCompositeDisposable.add(consentModelStream.profileId(profileRepository)
                .flatMap(profileId -> consentApi.updateConsents(profileId, consents))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(saved -> {
                    mView.setSubmitProgress(false);
                    mView.closeScreen();
                }, error -> {
                    Logger.error(error);
                    mView.setSubmitProgress(false);
                }));
    }
}
