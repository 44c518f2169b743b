/*
 * Static setters that assign a ServiceBuilder and a LanguageService directly to a
 * SelectDataToTransferView's fields. Neither depends on the other, and calling one again
 * overwrites the stored reference.
 */
package app.core;

import com.meldalio.oneapp.service.components.transferdata.edittransfer.components.selectdata.SelectDataToTransferView;

public final class SelectDataToTransferViewMembersInjector implements MembersInjector<SelectDataToTransferView> {
    public static void injectMServiceBuilder(SelectDataToTransferView selectDataToTransferView, ServiceBuilder serviceBuilder) {
        selectDataToTransferView.mServiceBuilder = serviceBuilder;
    }

    public static void injectMLanguageService(SelectDataToTransferView selectDataToTransferView, LanguageService languageService) {
        selectDataToTransferView.mLanguageService = languageService;
    }
}
