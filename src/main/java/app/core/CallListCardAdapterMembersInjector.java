/*
 * Static helper for member injection that writes a ServiceBuilder straight into a
 * CallListCardAdapter's field.
 */
package app.core;

import com.meldalio.oneapp.service.components.calllist.calllistscreen.calllistcard.CallListCardAdapter;

public final class CallListCardAdapterMembersInjector implements MembersInjector<CallListCardAdapter> {
    public static void injectServiceBuilder(CallListCardAdapter callListCardAdapter, ServiceBuilder serviceBuilder) {
        callListCardAdapter.mServiceBuilder = serviceBuilder;
    }
}
