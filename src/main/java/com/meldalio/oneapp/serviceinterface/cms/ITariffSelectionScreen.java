/*
 * Configures the tariff selection screen: tile order, hide switches for two tiles, a plan count
 * header switch, and a typed tile-order list.
 */
package com.meldalio.oneapp.serviceinterface.cms;

import java.util.List;

/** The CMS settings of the tariff selection screen. */
public interface ITariffSelectionScreen {
    ITariffSelectionScreenCardOrder getTariffSelectionScreenCardOrder();

    boolean isHideWhyTariffChangeTile();

    boolean isHideCurrentTariffPlanTile();

    boolean isShowNewPlanCountHeader();

    List<TariffSelectionTabCardOrder> getTariffSelectionTabCardOrder();
}
