/*
 * Onboarding variant of the consent presenter. It ignores single consent updates and, on apply,
 * saves each consent's effective value: the pending override when one exists, otherwise the
 * consent's own value. When done, it starts the home screen built by the router's HomeBuilder.
 */
package app.core;

import com.meldalio.oneapp.cmsinterface.settings.cms.ISettingCmsSettingsProvider;
import com.meldalio.oneapp.menuinterface.cms.IMenuEventEmitter;
import com.meldalio.oneapp.setting.api.model.Consent;

public final class OnboardingConsentPresenter extends BaseConsentPresenter<ConsentRouter> {
    @Override
    protected final void onConsentUpdated(Consent consent, CheckboxController controller) {
        // Single consent updates need no handling here.
    }

    public OnboardingConsentPresenter(ConsentsContract.ConsentsScreen screen, ConsentsContract.ConsentsCallback callback, ConsentRouter router, BundleService bundleService, IMenuEventEmitter menuEventEmitter, AnalyticsTracker analyticsTracker, ISettingCmsSettingsProvider settingCmsSettingsProvider, TrackingHelper trackingHelper, ConsentDataManager consentDataManager, ConsentSettingsLoader consentSettingsLoader) {
        super(screen, callback, router, bundleService, menuEventEmitter, analyticsTracker, settingCmsSettingsProvider, trackingHelper, consentDataManager, consentSettingsLoader);
    }

    @Override
    protected final void openNextScreen() {
        // The router's HomeBuilder builds the intent, addFlags adds the fixed flag set to whatever
        // flags it already carries, and the router's context starts it.
        ConsentRouter router = this.mRouter;
        router.mContext.startActivity(router.navigator.build(router.mContext).addFlags(268468224));
    }

    @Override
    public final void applyConsents() {
        if (this.consents != null) {
            for (Consent consent : this.consents) {
                String name = consent.getName();
                boolean value = consent.getValue();
                // Example: a consent stored as true but overridden to false is saved as false;
                // names the filter excludes are skipped entirely.
                if (this.valueOverrides.containsKey(consent)) {
                    value = this.valueOverrides.get(consent).booleanValue();
                }
                if (!FormFieldType.filter.isExcluded(name)) {
                    this.consentDataManager.saveValue(name, value);
                }
            }
        }
        super.applyConsents();
    }

    @Override
    public final String getScreenName() {
        return "Onboarding";
    }
}
