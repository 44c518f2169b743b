package com.meldalio.oneapp.service.api.response;

import com.meldalio.oneapp.service.data.entities.service.OfferGroup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The offer groups of one offer type (data, roaming, ...) of a product's add-ons.
 */
public class OfferGroupsInfo implements Serializable {

    private Type type;
    private List<OfferGroup> offerGroups;

    public Type getType() {
        return type;
    }

    public List<OfferGroup> getOfferGroups() {
        return offerGroups != null ? offerGroups : new ArrayList<>();
    }

    public enum Type {
        DATA, ROAMING, VOICE, MESSAGES, EXTRA, TV, UNITS
    }
}
