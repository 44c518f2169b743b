package com.meldalio.oneapp.service.data.entities.juvohistory;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of a service's Juvo points history ({@code GET manageServices/product/{id}/juvo/history}):
 * its entries and the number of the next page, null on the last page.
 */
public class JuvoHistory {

    private List<JuvoHistoryItem> items;
    private Integer nextPage;

    public List<JuvoHistoryItem> getItems() {
        return items == null ? new ArrayList<>() : items;
    }

    public Integer getNextPage() {
        return nextPage;
    }
}
