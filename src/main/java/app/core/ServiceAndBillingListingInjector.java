/*
 * Members injector for the service and billing account listing activity. Its two independent
 * static helpers assign the SettingBuilder to mSettingBuilder and the service CMS settings
 * provider to mModuleSettingsProvider. Each overwrites its field directly, so they can be called
 * in either order.
 */
package app.core;

import com.meldalio.oneapp.serviceinterface.cms.IServiceCmsSettingsProvider;
import com.meldalio.oneapp.setting.components.serviceandbillingaccountlisting.ServiceAndBillingAccountListingActivity;

public final class ServiceAndBillingListingInjector implements MembersInjector<ServiceAndBillingAccountListingActivity> {
    public static void injectSettingBuilder(ServiceAndBillingAccountListingActivity serviceAndBillingAccountListingActivity, SettingBuilder settingBuilder) {
        serviceAndBillingAccountListingActivity.mSettingBuilder = settingBuilder;
    }

    public static void injectModuleSettingsProvider(ServiceAndBillingAccountListingActivity serviceAndBillingAccountListingActivity, IServiceCmsSettingsProvider iServiceCmsSettingsProvider) {
        serviceAndBillingAccountListingActivity.mModuleSettingsProvider = iServiceCmsSettingsProvider;
    }
}
