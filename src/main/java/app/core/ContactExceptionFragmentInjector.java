/*
 * Static setters that write a ServiceBuilder, a PhoneNumberTool and an AlertManager straight into
 * the matching fields of a ContactExceptionFragment, one dependency per method. Each assigns the
 * given value without checks.
 */
package app.core;

import com.meldalio.oneapp.service.components.manageservice.components.secondnumber.contactexception.ContactExceptionFragment;

public final class ContactExceptionFragmentInjector
    implements MembersInjector<ContactExceptionFragment> {
  public static void injectServiceBuilder(ContactExceptionFragment instance,
      ServiceBuilder serviceBuilder) {
    instance.mServiceBuilder = serviceBuilder;
  }

  public static void injectPhoneNumberTool(ContactExceptionFragment instance,
      PhoneNumberTool phoneNumberTool) {
    instance.mPhoneNumberTool = phoneNumberTool;
  }

  public static void injectAlertManager(ContactExceptionFragment instance,
      AlertManager alertManager) {
    instance.mAlertManager = alertManager;
  }
}
