/*
 * Holds display settings for the tariff selection screen: flags for hiding the why-change and
 * current-plan tiles, a flag for the new-plan count header, and an optional card-order object.
 * getTariffSelectionTabCardOrder always returns four entries (why-change, marketing approval,
 * current plan and new plan), each with its configured position, sorted by the shared comparator.
 */
package com.meldalio.oneapp.cms.data.entity.modules.service;

import com.meldalio.oneapp.serviceinterface.cms.ITariffSelectionScreen;
import com.meldalio.oneapp.serviceinterface.cms.ITariffSelectionScreenCardOrder;
import com.meldalio.oneapp.serviceinterface.cms.TariffSelectionTabCardOrder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.core.TariffSelectionTabCardOrderComparator;

public class TariffSelectionScreen implements ITariffSelectionScreen {

    /**
     * May be null; every entry in the card list then gets position 0.
     */
    protected TariffSelectionScreenCardOrder tariffSelectionScreenCardOrder;
    protected boolean hideWhyTariffChangeTile;
    protected boolean hideCurrentTariffPlanTile;
    /**
     * Unlike the hide flags, this flag defaults to hiding: the header appears only when it is set
     * to true.
     */
    protected boolean showNewPlanCountHeader;

    @Override
    public ITariffSelectionScreenCardOrder getTariffSelectionScreenCardOrder() {
        return tariffSelectionScreenCardOrder;
    }

    @Override
    public boolean isHideWhyTariffChangeTile() {
        return hideWhyTariffChangeTile;
    }

    @Override
    public boolean isHideCurrentTariffPlanTile() {
        return hideCurrentTariffPlanTile;
    }

    @Override
    public boolean isShowNewPlanCountHeader() {
        return showNewPlanCountHeader;
    }

    @Override
    public List<TariffSelectionTabCardOrder> getTariffSelectionTabCardOrder() {

        // Insertion order matters for ties. If the comparator ranks by value, a stable sort keeps
        // why-change before marketing approval when both hold position 1.
        List<TariffSelectionTabCardOrder> cardOrderList = new ArrayList<>();
        cardOrderList.add( new TariffSelectionTabCardOrder(TariffSelectionTabCardOrder.Type.WHY_TARIFF_CHANGE,
                tariffSelectionScreenCardOrder == null ? 0 : tariffSelectionScreenCardOrder.getWhyTariffChangeInfoTilePosition()));
        cardOrderList.add( new TariffSelectionTabCardOrder(TariffSelectionTabCardOrder.Type.MARKETING_APPROVAL,
                tariffSelectionScreenCardOrder == null ? 0 : tariffSelectionScreenCardOrder.getMarketingApprovelTilePosition()));
        cardOrderList.add( new TariffSelectionTabCardOrder(TariffSelectionTabCardOrder.Type.CURRENT_PLAN,
                tariffSelectionScreenCardOrder == null ? 0 : tariffSelectionScreenCardOrder.getCurrentTariffPlanTilePosition()));
        cardOrderList.add( new TariffSelectionTabCardOrder(TariffSelectionTabCardOrder.Type.NEW_PLAN,
                tariffSelectionScreenCardOrder == null ? 0 : tariffSelectionScreenCardOrder.getNewPlanTilePosition()));

        Collections.sort(cardOrderList, TariffSelectionTabCardOrderComparator.INSTANCE);
        return cardOrderList;
    }

    /**
     * Orders ascending by value. For example, positions 3 and 1 give a positive result, so the
     * entry at 1 comes first when this drives a sort.
     */
    private static int compareOrderValues(TariffSelectionTabCardOrder lhs, TariffSelectionTabCardOrder rhs) {
        return Integer.compare(lhs.getValue(), rhs.getValue());
    }

    // Method reference to enable Comparator use
    public static int compareByValue(TariffSelectionTabCardOrder lhs, TariffSelectionTabCardOrder rhs) {
        return compareOrderValues(lhs, rhs);
    }
}
