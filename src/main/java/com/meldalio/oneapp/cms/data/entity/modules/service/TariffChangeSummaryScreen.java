/*
 * Holds display settings for the tariff change summary screen: four flags that hide individual
 * tiles and an optional card-order object that gives each tile a position.
 * getTariffSummaryTabCardOrder turns that object into a list with one entry per tile type, each
 * paired with its position, and sorts it with the shared comparator. The hide flags are not
 * applied to that list, so it always has four entries whatever the flags say.
 */
package com.meldalio.oneapp.cms.data.entity.modules.service;

import com.meldalio.oneapp.serviceinterface.cms.ITariffChangeSummaryScreen;
import com.meldalio.oneapp.serviceinterface.cms.ITariffChangeSummaryScreenCardOrder;
import com.meldalio.oneapp.serviceinterface.cms.TariffSummaryTabCardOrder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.core.TariffSummaryTabCardOrderComparator;

public class TariffChangeSummaryScreen implements ITariffChangeSummaryScreen{

    /**
     * Hide flags default to false, so every tile is shown unless configuration sets its flag.
     */
    protected boolean hideTariffChangeProcessInfoTile;
    protected boolean hidePlanSummaryInfoTile;
    protected boolean hideCurrentPlanTile;
    protected boolean hideNewSelectedPlanTile;
    /**
     * May be null; getTariffSummaryTabCardOrder then uses position 0 for every tile.
     */
    protected TariffChangeSummaryScreenCardOrder tariffChangeSummaryScreenCardOrder;

    @Override
    public boolean isHideTariffChangeProcessInfoTile(){
        return hideTariffChangeProcessInfoTile;
    }

    @Override
    public boolean isHidePlanSummaryInfoTile() {
        return hidePlanSummaryInfoTile;
    }

    @Override
    public boolean isHideCurrentPlanTile() {
        return hideCurrentPlanTile;
    }

    @Override
    public boolean isHideNewSelectedPlanTile() {
        return hideNewSelectedPlanTile;
    }

    @Override
    public ITariffChangeSummaryScreenCardOrder getTariffChangeSummaryScreenCardOrder() {
        return tariffChangeSummaryScreenCardOrder;
    }

    @Override
    public List<TariffSummaryTabCardOrder> getTariffSummaryTabCardOrder() {
        // Entries are added in a fixed order. For example, with no card-order object all four get
        // 0, and if the comparator ranks by value that order survives because Collections.sort is
        // stable.
        List<TariffSummaryTabCardOrder> cardOrderList = new ArrayList<>();
        cardOrderList.add( new TariffSummaryTabCardOrder(TariffSummaryTabCardOrder.Type.TARIFF_CHANGE_PROCESS,
                tariffChangeSummaryScreenCardOrder == null ? 0 : tariffChangeSummaryScreenCardOrder.getTariffChangeProcessInfoTilePosition()));
        cardOrderList.add( new TariffSummaryTabCardOrder(TariffSummaryTabCardOrder.Type.PLAN_SUMMARY_INFO,
                tariffChangeSummaryScreenCardOrder == null ? 0 : tariffChangeSummaryScreenCardOrder.getPlanSummaryInfoTilePosition()));
        cardOrderList.add( new TariffSummaryTabCardOrder(TariffSummaryTabCardOrder.Type.CURRENT_PLAN,
                tariffChangeSummaryScreenCardOrder == null ? 0 : tariffChangeSummaryScreenCardOrder.getCurrentTariffPlanTilePosition()));
        cardOrderList.add( new TariffSummaryTabCardOrder(TariffSummaryTabCardOrder.Type.NEW_SELECTED_PLAN,
                tariffChangeSummaryScreenCardOrder == null ? 0 : tariffChangeSummaryScreenCardOrder.getNewSelectedPlanTilePositiony()));
        Collections.sort(cardOrderList,TariffSummaryTabCardOrderComparator.INSTANCE);
        return  cardOrderList;
    }

    /**
     * Integer.compare gives the sign without subtracting, so values far apart such as -2000000000
     * and 2000000000 still compare correctly; 2 against 5 gives a negative result.
     */
    private static int compareOrderValues(TariffSummaryTabCardOrder lhs, TariffSummaryTabCardOrder rhs) {
        return Integer.compare(lhs.getValue(), rhs.getValue());
    }

    // Method reference to enable Comparator use
    public static int compareByValue(TariffSummaryTabCardOrder lhs, TariffSummaryTabCardOrder rhs) {
        return compareOrderValues(lhs, rhs);
    }
}
