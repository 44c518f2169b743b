/*
 * Configures the tariff change summary screen: hide switches for its four tiles, and their order
 * as a position object and as a typed list.
 */
package com.meldalio.oneapp.serviceinterface.cms;

import java.util.List;

/** The CMS settings of the tariff change summary screen. */
public interface ITariffChangeSummaryScreen {
    boolean isHideTariffChangeProcessInfoTile();

    boolean isHidePlanSummaryInfoTile();

    boolean isHideCurrentPlanTile();

    boolean isHideNewSelectedPlanTile();

    ITariffChangeSummaryScreenCardOrder getTariffChangeSummaryScreenCardOrder();

    List<TariffSummaryTabCardOrder> getTariffSummaryTabCardOrder();
}
