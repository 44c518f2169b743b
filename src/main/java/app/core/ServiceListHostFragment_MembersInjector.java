/*
 * Static setters that place a help-and-support builder, a contact service and a phone number tool
 * into the matching ServiceListHostFragment fields. Each writes its value directly with no checks,
 * so null is stored as given and a later call replaces an earlier value.
 */
package app.core;

import com.meldalio.oneapp.core.utils.ContactService;
import com.meldalio.oneapp.helpandsupport.components.servicelisthost.ServiceListHostFragment;
import com.meldalio.oneapp.helpandsupportinterface.IHelpAndSupportBuilder;

public final class ServiceListHostFragment_MembersInjector
        implements InstanceInjector<ServiceListHostFragment> {
    public static void injectHelpAndSupportBuilder(ServiceListHostFragment fragment, IHelpAndSupportBuilder val) {
        fragment.mHelpAndSupportBuilder = val;
    }

    public static void injectContactService(ServiceListHostFragment fragment, ContactService val) {
        fragment.mContactService = val;
    }

    public static void injectPhoneNumberTool(ServiceListHostFragment fragment, PhoneNumberTool val) {
        fragment.mPhoneNumberTool = val;
    }
}
