/*
 * Static setters that give a ConnectedServiceActivity its ServiceBuilder and LanguageService by
 * writing them straight into its fields. Nothing is checked, so whatever the caller passes, null
 * included, is stored.
 */
package app.core;

import com.meldalio.oneapp.service.components.serviceslists.connectedservices.ConnectedServiceActivity;

public final class ConnectedServiceActivityInjector implements MembersInjector<ConnectedServiceActivity> {

    public static void injectServiceBuilder(ConnectedServiceActivity connectedServiceActivity, ServiceBuilder serviceBuilder) {
        connectedServiceActivity.mServiceBuilder = serviceBuilder;
    }

    public static void injectLanguageService(ConnectedServiceActivity connectedServiceActivity, LanguageService languageService) {
        connectedServiceActivity.mLanguageService = languageService;
    }
}
