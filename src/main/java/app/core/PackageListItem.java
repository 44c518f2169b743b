/*
 * A holder with a private constructor; its nested Data class carries one package row's fields, all
 * final and set once in the constructor.
 */
package app.core;

import com.meldalio.oneapp.serviceinterface.data.entities.profile.BundleType;

import java.util.List;

/**
 * A package (bundle) row of the dashboard: its title and kind, and its services.
 */
public final class PackageListItem {

    private PackageListItem() {
    }

    public static final class Data {
        public final CharSequence title;
        public final BundleType type;
        public final boolean highlighted;
        public final ServiceData primaryService;
        public final List<ServiceData> secondaryServices;

        public Data(CharSequence title, BundleType type, boolean highlighted, ServiceData primaryService,
                    List<ServiceData> secondaryServices) {
            this.title = title;
            this.type = type;
            this.highlighted = highlighted;
            this.primaryService = primaryService;
            // The list reference is stored as it was passed, so later changes the caller makes to
            // that list show through this field.
            this.secondaryServices = secondaryServices;
        }
    }
}
