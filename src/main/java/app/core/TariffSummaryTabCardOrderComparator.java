/*
 * Comparator for TariffSummaryTabCardOrder values that delegates each comparison to
 * TariffChangeSummaryScreen.compareByValue. The single stateless INSTANCE serves every sort, and
 * arguments of any other type throw ClassCastException.
 */
package app.core;

import com.meldalio.oneapp.cms.data.entity.modules.service.TariffChangeSummaryScreen;
import com.meldalio.oneapp.serviceinterface.cms.TariffSummaryTabCardOrder;

import java.util.Comparator;

public final class TariffSummaryTabCardOrderComparator implements Comparator {
    public static final TariffSummaryTabCardOrderComparator INSTANCE = new TariffSummaryTabCardOrderComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        return TariffChangeSummaryScreen.compareByValue((TariffSummaryTabCardOrder) obj, (TariffSummaryTabCardOrder) obj2);
    }
}
