package com.meldalio.oneapp.service.data.entities.service.details;

import com.meldalio.oneapp.core.data.entity.Price;

import org.joda.time.DateTime;

import java.io.Serializable;

/** The loan balance of a product: what is to be paid back, by when, and its description. */
public class JuvoBalanceContainer implements Serializable {

    private Price total;
    private DateTime validUntil;
    private String description;

    public Price getTotal() {
        return total;
    }

    public DateTime getValidUntil() {
        return validUntil;
    }

    public String getDescription() {
        return description;
    }
}
