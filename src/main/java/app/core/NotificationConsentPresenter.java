/*
 * Notification consent presenter that cannot be skipped. It lays the pending choices in
 * valueOverrides over each consent's own value, saves the result on apply, and sends one analytics
 * event per overridden consent after the base tracking.
 */
package app.core;

import com.meldalio.oneapp.settinginterface.cms.ISettingCmsSettingsProvider;
import com.meldalio.oneapp.menuinterface.cms.IMenuEventEmitter;
import com.meldalio.oneapp.setting.api.model.Consent;

import java.util.Map;

public final class NotificationConsentPresenter extends BaseNotificationConsentPresenter {
    public NotificationConsentPresenter(ConsentsContract.ConsentsScreen screen, ConsentsContract.ConsentsCallback callback, ConsentsContract.ConsentsRouter router, BundleService bundleService, IMenuEventEmitter menuEventEmitter, AnalyticsTracker analyticsTracker, ISettingCmsSettingsProvider settingCmsSettingsProvider, TrackingHelper trackingHelper, ConsentDataManager consentDataManager, ConsentSettingsLoader consentSettingsLoader) {
        super(screen, callback, router, bundleService, menuEventEmitter, analyticsTracker, settingCmsSettingsProvider, trackingHelper, consentDataManager, consentSettingsLoader);
    }

    @Override
    protected final boolean allowsSkip() {
        // Always reports that this screen does not allow skipping.
        return false;
    }

    @Override
    public final void trackNotificationSettings() {
        super.trackNotificationSettings();
        // Only entries in valueOverrides are walked, so a consent without an override sends no
        // event; an override of true sends notification_setting_on labelled with the consent's
        // name.
        for (Map.Entry<Consent, Boolean> entry : this.valueOverrides.entrySet()) {
            String name = entry.getKey().getName();
            String str = entry.getValue().booleanValue() ? "notification_setting_on" : "notification_setting_off";
            AnalyticsTracker analyticsTracker = this.analyticsTracker;
            AnalyticsEvent create = AnalyticsEvent.create();
            create.params.put("label", name);
            analyticsTracker.track(str, create);
        }
    }

    @Override
    public final void applyConsents() {
        if (this.consents != null) {
            for (Consent consent : this.consents) {
                String name = consent.getName();
                boolean value = consent.getValue();
                // The override wins over the stored value; e.g. a consent whose getValue is false
                // but whose override is true is saved as true.
                if (this.valueOverrides.containsKey(consent)) {
                    value = this.valueOverrides.get(consent).booleanValue();
                }
                // Excluded names are not saved here but are still seen by the base apply step.
                if (!FormFieldType.filter.isExcluded(name)) {
                    this.consentDataManager.saveValue(name, value);
                }
            }
        }
        // The base apply step runs after the saves, and also when consents is null and nothing was
        // saved.
        super.applyConsents();
    }
}
