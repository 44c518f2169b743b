/*
 * Static member-injection helpers that write an AuthBuilder and a PhoneNumberTool straight into
 * the matching fields of a BaseRequestPinActivity. Each call overwrites the field, including with
 * null.
 */
package app.core;

import com.meldalio.oneapp.auth.components.otp.requestpin.BaseRequestPinActivity;

public final class RequestPinActivityInjector implements MembersInjector<BaseRequestPinActivity> {
    public static void injectAuthBuilder(BaseRequestPinActivity instance, AuthBuilder authBuilder) {
        instance.mAuthBuilder = authBuilder;
    }

    public static void injectPhoneNumberTool(BaseRequestPinActivity instance, PhoneNumberTool phoneNumberTool) {
        instance.mPhoneNumberTool = phoneNumberTool;
    }
}
