/*
 * Sets the language service and builder fields on a ManageInFlightActivity by direct assignment.
 * Each setter changes only its own field, so they can be called separately.
 */
package app.core;

import com.meldalio.oneapp.inflight.components.manageinflight.ManageInFlightActivity;

public final class ManageInFlightActivityInjector implements FieldInjector<ManageInFlightActivity> {
    public static void injectLanguageService(ManageInFlightActivity instance, LanguageService languageService) {
        instance.mLanguageService = languageService;
    }

    public static void injectInFlightBuilder(ManageInFlightActivity instance, IntentFactory inFlightBuilder) {
        instance.mInFlightBuilder = inFlightBuilder;
    }
}
