/*
 * Injects a service builder into a BillSeparatorWidgetManager by assigning its mServiceBuilder
 * field directly, replacing any value already set.
 */
package app.core;

import com.meldalio.oneapp.service.components.billSeparatorWidget.BillSeparatorWidgetManager;

public final class BillSeparatorWidgetManagerMembersInjector implements MembersInjector<BillSeparatorWidgetManager> {

    public static void injectMServiceBuilder(BillSeparatorWidgetManager instance, IServiceBuilder mServiceBuilder1) {
        instance.mServiceBuilder = mServiceBuilder1;
    }
}
