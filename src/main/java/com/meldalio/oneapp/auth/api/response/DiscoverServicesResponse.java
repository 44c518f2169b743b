package com.meldalio.oneapp.auth.api.response;

import java.util.List;

import app.core.OfferKey;

/** The backend's answer to connecting services: the services added, those not added, and a message. */
public class DiscoverServicesResponse {

    private List<OfferKey> addedServices;
    private List<OfferKey> nonAddedServices;
    private String message;

    public List<OfferKey> getAddedServices() {
        return addedServices;
    }

    public List<OfferKey> getNonAddedServices() {
        return nonAddedServices;
    }

    public String getMessage() {
        return message;
    }
}
