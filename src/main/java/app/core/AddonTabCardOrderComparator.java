/*
 * Orders AddonTabCardOrder values by delegating to ServiceSettings.compareByValue. The class holds
 * no state, so the single INSTANCE can be reused for every sort.
 */
package app.core;

import com.meldalio.oneapp.cms.data.entity.modules.service.ServiceSettings;
import com.meldalio.oneapp.serviceinterface.cms.AddonTabCardOrder;

import java.util.Comparator;

public final class AddonTabCardOrderComparator implements Comparator {
    public static final AddonTabCardOrderComparator INSTANCE = new AddonTabCardOrderComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        // Both arguments must be AddonTabCardOrder values; any other type makes the cast throw
        // ClassCastException.
        return ServiceSettings.compareByValue((AddonTabCardOrder) obj, (AddonTabCardOrder) obj2);
    }
}
