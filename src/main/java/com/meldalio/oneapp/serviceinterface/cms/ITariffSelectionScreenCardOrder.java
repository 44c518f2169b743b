package com.meldalio.oneapp.serviceinterface.cms;

/** The tile positions of the tariff selection screen. */
public interface ITariffSelectionScreenCardOrder {
    int getWhyTariffChangeInfoTilePosition();

    int getMarketingApprovelTilePosition();

    int getCurrentTariffPlanTilePosition();

    int getNewPlanTilePosition();
}
