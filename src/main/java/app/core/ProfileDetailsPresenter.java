/*
 * Drives the profile card: onCreate calls the flow's init, whose stream results arrive through
 * showProfile, hideLoading and showEmptyProfile, and the last shown profile is kept in a field. A
 * click then either routes by that profile's status and sends analytics, or asks the flow to
 * refresh when no profile is held. The view is reset before each new state is drawn, so earlier
 * titles, subtitles or details don't linger.
 */
package app.core;

import com.meldalio.oneapp.menuinterface.cms.IMenuEventEmitter;
import com.meldalio.oneapp.serviceinterface.cms.IManageProfile;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IProfile;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.ProfileStatus;

public final class ProfileDetailsPresenter extends BasePresenter<ProfileContract.ProfileView, ProfileContract.ProfileRouter, ProfileContract.ProfileFlow> implements ProfileContract.ProfilePresenter {

    protected LanguageService languageService;
    /**
     * Last profile passed to showProfile; null before the first success and after
     * showEmptyProfile, which makes a click trigger a refresh instead of routing.
     */
    protected IProfile profile;
    protected AnalyticsTracker analyticsUtil;

    protected IManageProfile manageProfile;
    protected IMenuEventEmitter menuEventEmitter;

    public ProfileDetailsPresenter(ProfileContract.ProfileView view, ProfileContract.ProfileRouter router,
                                   ProfileContract.ProfileFlow interactor,
                                   LanguageService languageService,
                                   AnalyticsTracker analyticsUtil,
                                   IManageProfile manageProfileSettings, IMenuEventEmitter menuEventEmitter) {

        super(view, router, interactor);
        this.languageService = languageService;
        this.analyticsUtil = analyticsUtil;
        this.manageProfile = manageProfileSettings;
        this.menuEventEmitter = menuEventEmitter;

    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInteractor.init();
    }

    @Override
    public void onProfileClicked() {

        if (this.profile != null) {
            // INITIALIZED opens the secondary sheet, CREATED the primary one, and any other
            // status, such as VALIDATED, opens a web page for the profile id.
            switch (profile.getStatus()) {
                case INITIALIZED:
                    mRouter.openFullBottomSheet(mRouter.createSecondarySheet(profile.getId()));
                    analyticsUtil.track("incomplete_profile_cta");
                    break;

                case CREATED:
                    mRouter.openFullBottomSheet(mRouter.createPrimarySheet(profile.getId()));
                    analyticsUtil.track("profile_validation_cta");
                    break;

                default:
                    mRouter.openWebPage(profile.getId());
            }

            String analyticObject = null;

            // The extra click event is sent only when the view title is exactly "Menu"; otherwise
            // analyticObject stays null and nothing more is tracked.
            if ("Menu".equals(mView.getTitle())) {
                analyticObject = "click_on_profile_in_more_menu";
            }

            if (analyticObject != null) {
                AnalyticsEvent analyticsEvent = new AnalyticsEvent();
                // Only VALIDATED gets the "validated" label; CREATED, INITIALIZED and every other
                // status are reported as "initialized".
                if (profile.getStatus() == ProfileStatus.VALIDATED) {
                    analyticsEvent.params.put("label", "validated");
                } else {
                    analyticsEvent.params.put("label", "initialized");
                }
                analyticsUtil.track(analyticObject, analyticsEvent);
            }
        } else {
            // With no profile held, the click just requests a refresh; the result comes back later
            // through the stream callbacks.
            mInteractor.refresh();
        }
    }

    @Override
    public void showProfile(IProfile profile) {
        this.profile = profile;

        // resetView and hideDetails run first so the branch below starts from a blank card.
        mView.resetView();
        mView.hideDetails();
        mView.setLoadingVisible(false);
        // CREATED and INITIALIZED show a localized title and subtitle with their own action text;
        // every other status shows the name and e-mail instead, passing
        // manageProfile.isEnableReverseName() to getFullName.
        if (ProfileStatus.CREATED.equals(profile.getStatus())) {
            mView.showTitleAndSubtitle(
                    languageService.getString(ConsentResourceIds.StringIds.profileCreatedTitle),
                    languageService.getString(ConsentResourceIds.StringIds.profileCreatedSubtitle));
            mView.setTitle(languageService.getString(ConsentResourceIds.StringIds.profileCreatedAction).toString());
        } else if (ProfileStatus.INITIALIZED.equals(profile.getStatus())) {
            mView.showTitleAndSubtitle(languageService.getString(ConsentResourceIds.StringIds.profileInitializedTitle),
                    languageService.getString(ConsentResourceIds.StringIds.profileInitializedSubtitle));
            mView.setTitle(languageService.getString(ConsentResourceIds.StringIds.profileInitializedAction).toString());
        } else {
            mView.showNameAndEmail(profile.getFullName(manageProfile.isEnableReverseName()), profile.getEmail());
            mView.setTitle(languageService.getString(ConsentResourceIds.StringIds.profileDefaultAction).toString());
        }
    }

    @Override
    public void showEmptyProfile() {
        this.mView.resetView();
        this.profile = null;
        mView.setTitlePlaceholderEnabled(false);
        mView.showTitleAndSubtitle(languageService.getString(ConsentResourceIds.StringIds.profileEmptyTitle),
                languageService.getString(ConsentResourceIds.StringIds.profileEmptySubtitle));
        mView.setLoadingVisible(true);
    }

    @Override
    public void refreshProfile() {
        mInteractor.refresh();
    }

    @Override
    public void hideLoading() {
        mView.showPlaceholder();
    }
}
