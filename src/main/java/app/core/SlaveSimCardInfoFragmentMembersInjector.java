/*
 * Static setter that writes a ServiceBuilder straight into a SlaveSimCardInfoFragment's mBuilder
 * field, with no null check.
 */
package app.core;

import com.meldalio.oneapp.service.components.manageservice.components.slaveSim.slaveSimCardInfo.SlaveSimCardInfoFragment;

public final class SlaveSimCardInfoFragmentMembersInjector implements FieldInjector<SlaveSimCardInfoFragment> {

    public static void injectBuilder(SlaveSimCardInfoFragment fragment, ServiceBuilder serviceBuilder) {
        fragment.mBuilder = serviceBuilder;
    }
}
