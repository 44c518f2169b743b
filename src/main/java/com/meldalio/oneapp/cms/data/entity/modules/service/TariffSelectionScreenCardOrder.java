/*
 * Stores one integer position per tile of the tariff selection screen, read by
 * TariffSelectionScreen when it builds its sorted card list.
 */
package com.meldalio.oneapp.cms.data.entity.modules.service;

import com.meldalio.oneapp.serviceinterface.cms.ITariffSelectionScreenCardOrder;

public class TariffSelectionScreenCardOrder implements ITariffSelectionScreenCardOrder {

    /**
     * Positions start at 0, matching the fallback used when the card-order object is null, so
     * unset tiles tie with one another in the ordering.
     */
    protected int whyTariffChangeInfoTilePosition = 0;
    protected int currentTariffPlanTilePosition = 0;
    protected int newPlanTilePosition = 0;
    protected int marketingApprovalTilePosition = 0;

    @Override
    public int getWhyTariffChangeInfoTilePosition() {
        return whyTariffChangeInfoTilePosition;
    }

    @Override
    public int getCurrentTariffPlanTilePosition() {
        return currentTariffPlanTilePosition;
    }

    @Override
    public int getNewPlanTilePosition() {
        return newPlanTilePosition;
    }

    @Override
    public int getMarketingApprovelTilePosition() {
        return marketingApprovalTilePosition;
    }

}
