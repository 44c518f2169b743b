/*
 * Onboarding consent presenter that loads consents on the io scheduler. Once they are saved, it
 * writes pending overrides onto the consent objects, reports how many are granted, then opens a
 * non-cancelable bottom sheet with the given items or goes home.
 */
package app.core;

import io.reactivex.schedulers.Schedulers;

import com.meldalio.oneapp.cmsinterface.settings.cms.ISettingCmsSettingsProvider;
import com.meldalio.oneapp.menuinterface.cms.IMenuEventEmitter;
import com.meldalio.oneapp.setting.api.model.BaseConsent;
import com.meldalio.oneapp.setting.api.model.Consent;
import com.meldalio.oneapp.setting.components.consents.view.BaseConsentBottomSheetFragment;

import java.util.List;

public final class OnboardingPresenter extends BaseConsentPresenter<OnboardingRouter> {
    @Override
    public final DataStream<List<BaseConsent>> loadConsents() {
        // The factory's shared state is cleared before a new loader is built from the view's
        // context.
        NetworkErrorComposerFactory.clear();
        return NetworkErrorComposerFactory.createLoader(this.mView.getViewContext(), null, Schedulers.io(), null, true);
    }

    public OnboardingPresenter(ConsentsContract.ConsentsScreen screen, ConsentsContract.ConsentsCallback callback, OnboardingRouter router, BundleService bundleService, IMenuEventEmitter menuEventEmitter, AnalyticsTracker analyticsTracker, ISettingCmsSettingsProvider settingCmsSettingsProvider, TrackingHelper trackingHelper, ConsentDataManager consentDataManager, ConsentSettingsLoader consentSettingsLoader) {
        super(screen, callback, router, bundleService, menuEventEmitter, analyticsTracker, settingCmsSettingsProvider, trackingHelper, consentDataManager, consentSettingsLoader);
    }

    public final void onConsentsSaved(List<ConsentItem> list) {
        this.mView.hideLoading();
        int i = 0;
        boolean isAcceptAllEnabled = false;
        // Overrides are written into the consent objects themselves before counting; e.g. three
        // consents with two true after overrides give i = 2.
        for (BaseConsent consent : this.consents) {
            Boolean value = this.valueOverrides.get(consent);
            if (value != null) {
                consent.setValue(value);
            }
            if (consent.getValue()) {
                i++;
            }
        }
        // The event fires only for a bottom sheet view with at least one granted consent;
        // otherwise isAcceptAllEnabled stays false for the routing below.
        if (i > 0 && (this.mView instanceof BaseConsentBottomSheetFragment)) {
            isAcceptAllEnabled = ((BaseConsentBottomSheetFragment) this.mView).isAcceptAllEnabled();
            AnalyticsTracker analyticsTracker = this.analyticsTracker;
            // PRIVACY picks the legal consent event and any other type the push one; the label
            // depends on the accept-all flag, and count carries i as text.
            String eventName = ((BaseConsentBottomSheetFragment) this.mView).getConsentPresenter() == ConsentType.PRIVACY ? "legal_consent_collection" : "push_consent_collected";
            AnalyticsEvent event = AnalyticsEvent.create();
            event.params.put("label", isAcceptAllEnabled ? "first_onboarding" : "subsequent_startup");
            event.params.put("count", String.valueOf(i));
            analyticsTracker.track(eventName, event);
        }
        // The sheet opens only when consent is still required and the list is non-empty;
        // otherwise, including for an empty list, home opens.
        if (this.settingsLoader.isConsentRequired()) {
            if (!list.isEmpty()) {
                this.mRouter.openNonCancelableSheet(list, isAcceptAllEnabled);
                return;
            }
        }
        this.mRouter.openHome();
    }

    @Override
    public final String getScreenName() {
        return "Onboarding";
    }
}
