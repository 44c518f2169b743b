/*
 * Member-injection helper that assigns the given AuthBuilder directly to the activity's
 * mAuthBuilder field.
 */
package app.core;

import com.meldalio.oneapp.auth.components.otp.enterpin.BaseEnterPinActivity;

public final class EnterPinActivityInjector implements MembersInjector<BaseEnterPinActivity> {

    public static void injectAuthBuilder(BaseEnterPinActivity instance, AuthBuilder mAuthBuilder) {
        instance.mAuthBuilder = mAuthBuilder;
    }
}
