/*
 * Stores one integer position per tile of the tariff change summary screen, read by
 * TariffChangeSummaryScreen when it builds its sorted card list.
 */
package com.meldalio.oneapp.cms.data.entity.modules.service;

import com.meldalio.oneapp.serviceinterface.cms.ITariffChangeSummaryScreenCardOrder;

public class TariffChangeSummaryScreenCardOrder implements ITariffChangeSummaryScreenCardOrder{

    /**
     * Each position starts at 0, the same value used when no card-order object exists, so an unset
     * position and an absent object sort alike.
     */
    protected int tariffChangeProcessInfoTilePosition = 0;
    protected int planSummaryInfoTilePosition = 0;
    protected int currentTariffPlanTilePosition = 0;
    protected int newSelectedPlanTilePosition = 0;

    @Override
    public int getTariffChangeProcessInfoTilePosition(){
        return tariffChangeProcessInfoTilePosition;
    }

    @Override
    public int getPlanSummaryInfoTilePosition() {
        return planSummaryInfoTilePosition;
    }

    @Override
    public int getCurrentTariffPlanTilePosition() {
        return currentTariffPlanTilePosition;
    }

    @Override
    public int getNewSelectedPlanTilePositiony() {
        return newSelectedPlanTilePosition;
    }
}
