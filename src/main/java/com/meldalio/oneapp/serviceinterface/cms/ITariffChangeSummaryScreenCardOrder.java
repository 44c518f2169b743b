package com.meldalio.oneapp.serviceinterface.cms;

/** The tile positions of the tariff change summary screen. */
public interface ITariffChangeSummaryScreenCardOrder {
    int getTariffChangeProcessInfoTilePosition();

    int getPlanSummaryInfoTilePosition();

    int getCurrentTariffPlanTilePosition();

    int getNewSelectedPlanTilePositiony();
}
