/*
 * Injects a DeviceDetailView's ProlongationRouter into mBuilder and its LanguageService into
 * mLanguageService through two independent static methods that each overwrite one field.
 */
package app.core;

import com.meldalio.oneapp.cmd.contractprolongation.components.devicedetail.DeviceDetailView;

public final class DeviceDetailViewMembersInjector implements MembersInjector<DeviceDetailView> {
    public static void injectMBuilder(DeviceDetailView deviceDetailView, ProlongationRouter prolongationRouter) {
        deviceDetailView.mBuilder = prolongationRouter;
    }

    public static void injectLanguageService(DeviceDetailView deviceDetailView, LanguageService languageService) {
        deviceDetailView.mLanguageService = languageService;
    }
}
