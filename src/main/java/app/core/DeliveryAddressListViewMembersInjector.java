/*
 * Injects a DeliveryAddressListView's two dependencies by plain field assignment: a
 * ProlongationRouter into mBuilder and a LanguageService into mLanguageService, one static method
 * per field, neither checking for null.
 */
package app.core;

import com.meldalio.oneapp.cmd.contractprolongation.components.deliveryaddresslist.DeliveryAddressListView;

public final class DeliveryAddressListViewMembersInjector implements MembersInjector<DeliveryAddressListView> {
    public static void injectMBuilder(DeliveryAddressListView deliveryAddressListView, ProlongationRouter prolongationRouter) {
        deliveryAddressListView.mBuilder = prolongationRouter;
    }

    public static void injectLanguageService(DeliveryAddressListView deliveryAddressListView, LanguageService languageService) {
        deliveryAddressListView.mLanguageService = languageService;
    }
}
