/*
 * Static setters that write the home gateway builder and the language service directly into a
 * SuccessActivity's fields, overwriting whatever they held.
 */
package app.core;

import com.meldalio.oneapp.homegateway.components.success.SuccessActivity;
import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayBuilder;

public final class SuccessActivityInjector implements MembersInjector<SuccessActivity> {
    public static void injectBuilder(SuccessActivity successActivity, IHomeGatewayBuilder homeGatewayBuilder) {
        successActivity.mBuilder = homeGatewayBuilder;
    }

    public static void injectLanguageService(SuccessActivity successActivity, LanguageService languageService) {
        successActivity.languageService = languageService;
    }
}
