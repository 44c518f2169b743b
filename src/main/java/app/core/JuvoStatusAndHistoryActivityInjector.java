/*
 * Assigns the injected IServiceBuilder to the mBuilder field of the given
 * JuvoStatusAndHistoryActivity.
 */
package app.core;

import com.meldalio.oneapp.service.components.juvostatusandhistory.JuvoStatusAndHistoryActivity;

public final class JuvoStatusAndHistoryActivityInjector implements MembersInjector<JuvoStatusAndHistoryActivity> {
    public static void injectBuilder(JuvoStatusAndHistoryActivity instance, IServiceBuilder builder) {
        instance.mBuilder = builder;
    }
}
