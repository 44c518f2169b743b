package com.meldalio.oneapp.serviceinterface.data.entities.service;

import com.meldalio.oneapp.service.data.entities.vas.VasService;

import java.util.ArrayList;
import java.util.List;

/**
 * Response of ManageServicesApi.getCallBarringDetail (and its variants): the barrings of a call
 * barring service, each with its state; the body of updateCallBarring holds the changed ones.
 */
public class CallBarringResponse {

    private List<VasService> barringServices;

    public CallBarringResponse() {
    }

    public CallBarringResponse(List<VasService> barringServices) {
        this.barringServices = barringServices;
    }

    /** Never null: a response without barrings has an empty list. */
    public List<VasService> getBarringServices() {
        return barringServices != null ? barringServices : new ArrayList<>();
    }
}
