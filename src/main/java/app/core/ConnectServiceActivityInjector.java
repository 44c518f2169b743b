/*
 * Member injector for BaseConnectServiceRequestPinActivity: each static method writes one
 * dependency, mAuthBuilder or mPhoneNumberTool, straight into the activity's field after
 * construction. The two calls are independent and may run in any order.
 */
package app.core;

import com.meldalio.oneapp.auth.components.otp.requestpin.BaseConnectServiceRequestPinActivity;

public final class ConnectServiceActivityInjector implements MembersInjector<BaseConnectServiceRequestPinActivity> {
    public static void injectAuthBuilder(BaseConnectServiceRequestPinActivity baseConnectServiceRequestPinActivity, PrivacyConsentStore builder) {
        baseConnectServiceRequestPinActivity.mAuthBuilder = builder;
    }

    public static void injectPhoneNumberTool(BaseConnectServiceRequestPinActivity baseConnectServiceRequestPinActivity, PhoneNumberTool tool) {
        baseConnectServiceRequestPinActivity.mPhoneNumberTool = tool;
    }
}
