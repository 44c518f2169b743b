/*
 * One page of top-up history: the items on that page plus the number of the next page to request.
 */
package app.core;

import java.util.List;

public final class HistoryPage {

    protected List<TopupHistoryItem> topupHistoryItems;

    protected Integer nextPage;

    public final List<TopupHistoryItem> getTopupHistoryItems() {
        return this.topupHistoryItems;
    }

    public final Integer getNextPage() {
        return this.nextPage;
    }
}
