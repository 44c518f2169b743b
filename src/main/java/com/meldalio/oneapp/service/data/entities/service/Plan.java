package com.meldalio.oneapp.service.data.entities.service;

import com.meldalio.oneapp.core.data.entity.Price;

import java.io.Serializable;

/**
 * A plan of an add-on (one of the subscription periods an add-on is offered in): its offer id,
 * name, price and the characteristics value (the period) that tells the plans apart.
 */
public class Plan implements Serializable {

    private String id;
    private String name;
    private Price price;
    private String characteristicsValue;

    public Plan() {
    }

    public Plan(String id, String name, Price price, String characteristicsValue) {
        this.id = id;
        this.name = name;
        this.price = price;
        this.characteristicsValue = characteristicsValue;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Price getPrice() {
        return price;
    }

    public String getCharacteristicsValue() {
        return characteristicsValue;
    }

    /** A plan has a price when it names an amount other than none (-1.0 stands for none). */
    public boolean hasPrice() {
        return price != null && price.getAmount() != null && price.getAmount() != -1.0;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Plan && id != null && id.equals(((Plan) other).id);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }
}
