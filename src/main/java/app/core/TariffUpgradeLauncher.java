/*
 * Router whose hide opens the notifications-and-consents screen for a result, with request code 2.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import dagger.Lazy;

public final class TariffUpgradeLauncher extends BaseRouter implements TariffPlansUpgradeContracts.Router {

    /**
     * Dagger creates the SettingBuilder only at the first get.
     */
    protected Lazy<SettingBuilder> intentProvider;

    public TariffUpgradeLauncher(Context context, Lazy<SettingBuilder> intentProvider) {
        super(context);
        this.intentProvider = intentProvider;
    }

    @Override
    public final void hide() {
        // mContext must be an Activity, or the cast below fails.
        Intent intent = intentProvider.get().createNotificationsAndConsentsIntent(this.mContext);
        ((Activity) this.mContext).startActivityForResult(intent, 2);
    }
}
