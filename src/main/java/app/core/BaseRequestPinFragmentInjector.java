/*
 * Member injector for BaseRequestPinFragment: each static method writes one dependency,
 * mAuthBuilder or mPhoneNumberTool, straight into the fragment after it is constructed.
 */
package app.core;

import com.meldalio.oneapp.auth.components.otp.requestpin.BaseRequestPinFragment;

public final class BaseRequestPinFragmentInjector implements MembersInjector<BaseRequestPinFragment> {
    public static void injectAuthBuilder(BaseRequestPinFragment baseRequestPinFragment, PrivacyConsentStore builder) {
        baseRequestPinFragment.mAuthBuilder = builder;
    }

    public static void injectPhoneNumberTool(BaseRequestPinFragment baseRequestPinFragment, PhoneNumberTool tool) {
        baseRequestPinFragment.mPhoneNumberTool = tool;
    }
}
