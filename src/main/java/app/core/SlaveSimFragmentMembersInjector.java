/*
 * Static setters that write an AlertManager and a ServiceBuilder straight into a
 * SlaveSimFragment's mAlertManager and mBuilder fields, with no null checks.
 */
package app.core;

import com.meldalio.oneapp.service.components.manageservice.components.slaveSim.SlaveSimFragment;

public final class SlaveSimFragmentMembersInjector implements FieldInjector<SlaveSimFragment> {

    public static void injectAlertManager(SlaveSimFragment slaveSimFragment, AlertManager alertManager) {
        slaveSimFragment.mAlertManager = alertManager;
    }

    public static void injectBuilder(SlaveSimFragment slaveSimFragment, ServiceBuilder serviceBuilder) {
        slaveSimFragment.mBuilder = serviceBuilder;
    }
}
