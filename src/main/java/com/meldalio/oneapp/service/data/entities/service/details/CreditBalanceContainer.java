package com.meldalio.oneapp.service.data.entities.service.details;

import com.meldalio.oneapp.core.data.entity.Price;

import org.joda.time.DateTime;

import java.io.Serializable;
import java.util.List;

/** The credit balance of a product: its totals, until when it is valid, its description and parts. */
public class CreditBalanceContainer implements Serializable {

    private Price total;
    private Price primaryTotal;
    private DateTime validUntil;
    private String description;
    private List<Price> balanceDetails;

    public Price getTotal() {
        return total;
    }

    public Price getPrimaryTotal() {
        return primaryTotal;
    }

    public DateTime getValidUntil() {
        return validUntil;
    }

    public String getDescription() {
        return description;
    }

    public List<Price> getBalanceDetails() {
        return balanceDetails;
    }
}
