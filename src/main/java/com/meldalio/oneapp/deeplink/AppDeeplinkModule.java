package com.meldalio.oneapp.deeplink;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.airbnb.deeplinkdispatch.DeepLink;
import com.meldalio.oneapp.auth.components.otp.enterpin.view.LoginEmailEnterPinActivity;
import com.meldalio.oneapp.auth.components.otp.enterpin.view.LoginSmsEnterPinActivity;

import app.core.EnterPinContract;
import app.core.HomeBuilder;
import app.core.HomeComponent;
import app.core.ServiceLocator;

/**
 * The app's own deep links: the home screen on one of its tabs (behind login), and the PIN of a
 * sign-in sent by SMS or e-mail, which the PIN entry takes from the link ("pin", with the address
 * it was sent to).
 */
public class AppDeeplinkModule {

    @DeepLink({"telekom://home"})
    public static Intent home(Context context, Bundle bundle) {
        return homeBuilder().getHomeIntent(context);
    }

    @DeepLink({"telekom://home/overview"})
    public static Intent overview(Context context, Bundle bundle) {
        return homeBuilder().getOverviewIntent(context);
    }

    @DeepLink({"telekom://home/bills"})
    public static Intent bills(Context context, Bundle bundle) {
        return homeBuilder().getBillsIntent(context);
    }

    @DeepLink({"telekom://home/more"})
    public static Intent more(Context context, Bundle bundle) {
        return homeBuilder().getMoreIntent(context);
    }

    @DeepLink({"telekom://auth/pin/sms"})
    public static Intent smsPin(Context context, Bundle bundle) {
        return pin(new Intent(context, LoginSmsEnterPinActivity.class), bundle);
    }

    @DeepLink({"telekom://auth/pin/email"})
    public static Intent emailPin(Context context, Bundle bundle) {
        return pin(new Intent(context, LoginEmailEnterPinActivity.class), bundle);
    }

    private static Intent pin(Intent intent, Bundle bundle) {
        intent.putExtra(EnterPinContract.EXTRA_ADDRESS, bundle.getString("address"));
        return intent;
    }

    private static HomeBuilder homeBuilder() {
        return ((HomeComponent) ServiceLocator.getComponent()).homeBuilder();
    }
}
