package com.meldalio.oneapp.service.data.entities.service.details;

import com.meldalio.oneapp.core.data.entity.Price;

import java.io.Serializable;
import java.util.List;

/** What a product has spent beyond its plan in this period: the total and its items. */
public class ActualSpendingContainer implements Serializable {

    private Price total;
    private List<ActualSpendingItem> items;

    public Price getTotal() {
        return total;
    }

    public List<ActualSpendingItem> getItems() {
        return items;
    }

    /** One spending item: its name and amount. */
    public static class ActualSpendingItem implements Serializable {
        private String name;
        private Price amount;

        public String getName() {
            return name;
        }

        public Price getAmount() {
            return amount;
        }
    }
}
