/*
 * Static setter that writes a ServiceBuilder straight into an EditSlaveSimInfoFragment's mBuilder
 * field, with no null check.
 */
package app.core;

import com.meldalio.oneapp.service.components.manageservice.components.slaveSim.editSlaveSimInfo.EditSlaveSimInfoFragment;

public final class EditSlaveSimInfoFragmentMembersInjector implements FieldInjector<EditSlaveSimInfoFragment> {

    public static void injectBuilder(EditSlaveSimInfoFragment fragment, ServiceBuilder serviceBuilder) {
        fragment.mBuilder = serviceBuilder;
    }
}
