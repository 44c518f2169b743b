/*
 * Injects a service builder into an actual spending activity by writing straight to the activity's
 * field, replacing any value already there.
 */
package app.core;

import com.meldalio.oneapp.service.components.actualspending.ActualSpendingActivity;

public final class ActualSpendingActivity_MembersInjector implements MembersInjector<ActualSpendingActivity> {

    public static void injectServiceBuilder(ActualSpendingActivity actualSpendingActivity, IServiceBuilder serviceNavigator) {
        actualSpendingActivity.mServiceBuilder = serviceNavigator;
    }
}
