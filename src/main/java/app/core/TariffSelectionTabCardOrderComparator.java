/*
 * Comparator for TariffSelectionTabCardOrder values that leaves the ordering to
 * TariffSelectionScreen.compareByValue. The class is stateless, so the single INSTANCE can be
 * shared, and arguments of any other type fail the cast with ClassCastException.
 */
package app.core;

import com.meldalio.oneapp.cms.data.entity.modules.service.TariffSelectionScreen;
import com.meldalio.oneapp.serviceinterface.cms.TariffSelectionTabCardOrder;

import java.util.Comparator;

public final class TariffSelectionTabCardOrderComparator implements Comparator {
    public static final TariffSelectionTabCardOrderComparator INSTANCE = new TariffSelectionTabCardOrderComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        return TariffSelectionScreen.compareByValue((TariffSelectionTabCardOrder) obj, (TariffSelectionTabCardOrder) obj2);
    }
}
