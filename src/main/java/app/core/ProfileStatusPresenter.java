/*
 * Loads the profiles each time the host starts and drives the widget through a loading state, then
 * either the first profile's full name, e-mail and action text, or an error title, description and
 * a visible retry button. The request runs on the I/O scheduler and its results arrive on the
 * scheduler passed in, so every view call happens there. Retry and start share the same load, and
 * the profile action starts the profile screen from the view's context.
 */
package app.core;

import android.content.Context;

import com.meldalio.oneapp.service.data.entities.profile.Profile;

import java.util.List;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * The profile status widget: loads the user's profile each time its host starts, shows the
 * name and e-mail of the first profile with the action that opens the profile screen, or the error
 * with its retry.
 */
public class ProfileStatusPresenter extends BasePresenter<ProfileStatusContract.View, SettingBuilder, AddonsRepository>
        implements ProfileStatusContract.Presenter {

    private final LanguageService languageService;
    private final Scheduler resultScheduler;

    public ProfileStatusPresenter(ProfileStatusContract.View view, SettingBuilder settingBuilder, AddonsRepository repository,
                                  LanguageService languageService, Scheduler resultScheduler) {
        super(view, settingBuilder, repository);
        this.languageService = languageService;
        this.resultScheduler = resultScheduler;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, not only the first, so the widget reloads each time its host comes
        // back.
        load();
    }

    private void load() {
        mView.showLoading();
        mCompositeDisposable.add(mInteractor.getProfiles().subscribeOn(Schedulers.io()).observeOn(resultScheduler)
                .subscribe(this::showProfile, error -> {
                    mView.hideLoading();
                    mView.showError(languageService.getString(R.string.profile_status__error_title),
                            languageService.getString(R.string.profile_status__error_description));
                    mView.setRetryButtonVisible(true);
                }));
    }

    private void showProfile(List<Profile> profiles) {
        mView.hideLoading();
        // Only the first profile is shown, so the list must hold at least one entry.
        Profile profile = profiles.get(0);
        // Given and family name are joined by one space; for example, given A and family B give "A
        // B".
        mView.showProfile(profile.getGivenName() + " " + profile.getFamilyName(), profile.getEmail());
        mView.setActionButtonText(languageService.getString(R.string.profile_status__action));
    }

    @Override
    public void onErrorAction() {
        load();
    }

    @Override
    public void onProfileAction() {
        Context context = mView.getViewContext();
        context.startActivity(mRouter.createProfileIntent(context));
    }
}
