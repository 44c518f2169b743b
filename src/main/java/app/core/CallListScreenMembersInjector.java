/*
 * Static helpers for member injection of CallListScreen; each call writes one dependency straight
 * into the matching field of the screen, covering the service builder, the language service and
 * the utility set by injectFabricUtil, and does nothing else.
 */
package app.core;

import com.meldalio.oneapp.service.components.calllist.calllistscreen.CallListScreen;

public final class CallListScreenMembersInjector implements MembersInjector<CallListScreen> {
    public static void injectServiceBuilder(CallListScreen callListScreen, ServiceBuilder serviceBuilder) {
        callListScreen.mServiceBuilder = serviceBuilder;
    }

    public static void injectLanguageService(CallListScreen callListScreen, LanguageService languageService) {
        callListScreen.mLanguageService = languageService;
    }

    public static void injectFabricUtil(CallListScreen callListScreen, FabricUtil fabricUtil) {
        callListScreen.mFabricUtil = fabricUtil;
    }
}
