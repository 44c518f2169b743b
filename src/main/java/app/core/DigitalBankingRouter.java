package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the bank's app by its package, or the store's page of that package when it is not installed.
 */
public class DigitalBankingRouter {

    private final Context context;

    public DigitalBankingRouter(Context context) {
        this.context = context;
    }

    public boolean isAppInstalled(String appPackage) {
        return appPackage != null && context.getPackageManager().getLaunchIntentForPackage(appPackage) != null;
    }

    public void openApp(String appPackage) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(appPackage);
        if (intent == null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackage));
        }
        context.startActivity(intent);
    }
}
