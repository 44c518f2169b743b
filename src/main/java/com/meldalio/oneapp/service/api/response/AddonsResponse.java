package com.meldalio.oneapp.service.api.response;

import com.meldalio.oneapp.service.data.entities.service.AddonGroup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Response of ManageServicesApi.getProductAddons (and its variants): the add-ons of a product in
 * their groups.
 */
public class AddonsResponse implements Serializable {

    private List<AddonGroup> addonGroups;

    public List<AddonGroup> getAddonGroups() {
        return addonGroups != null ? addonGroups : new ArrayList<>();
    }
}
