package com.meldalio.oneapp.service.data.entities.profile;

import com.meldalio.oneapp.serviceinterface.data.entities.profile.BundleType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A bundle of the profile: services sold together, named by id and name, with the ids of its
 * assets.
 */
public class Bundle implements Serializable {

    private String id;
    private String name;
    private BundleType type;
    private List<String> assetIds;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public BundleType getType() {
        return type;
    }

    public List<String> getAssetIds() {
        return assetIds != null ? assetIds : new ArrayList<>();
    }
}
