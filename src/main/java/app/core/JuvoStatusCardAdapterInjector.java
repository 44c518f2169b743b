/*
 * Assigns the injected IServiceBuilder to the mServiceBuilder field of the given
 * JuvoStatusCardAdapter instance.
 */
package app.core;

import com.meldalio.oneapp.service.components.juvostatuscard.JuvoStatusCardAdapter;

public final class JuvoStatusCardAdapterInjector implements MembersInjector<JuvoStatusCardAdapter> {
    public static void injectServiceBuilder(JuvoStatusCardAdapter instance, IServiceBuilder serviceBuilder) {
        instance.mServiceBuilder = serviceBuilder;
    }
}
