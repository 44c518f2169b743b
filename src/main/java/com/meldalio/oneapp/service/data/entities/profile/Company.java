package com.meldalio.oneapp.service.data.entities.profile;

import com.meldalio.oneapp.core.data.entity.ICompany;

import java.io.Serializable;

/**
 * A company of the profile (business customers), as the profile lists it.
 */
public class Company implements ICompany, Serializable {

    private String id;
    private String name;

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }
}
