/*
 * Carries one page of top-up history items together with the number of the page after it.
 */
package com.meldalio.oneapp.topup.data.entity.history;

import java.util.List;

public class TopUpHistory {

    protected List<TopUpHistoryItem> topupHistoryItems;

    /**
     * Boxed Integer, so it may be null, and callers must check before unboxing it.
     */
    protected Integer nextPage;

    public List<TopUpHistoryItem> getTopupHistoryItems() {
        return topupHistoryItems;
    }

    public Integer getNextPage() {
        return nextPage;
    }
}
