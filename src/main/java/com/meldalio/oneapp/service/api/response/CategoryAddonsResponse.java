package com.meldalio.oneapp.service.api.response;

import com.meldalio.oneapp.service.data.entities.service.AddonGroup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Response of ManageServicesApi.getProductAddonsV2 (and getTvAddonCategories): the add-on groups of
 * one category of a product.
 */
public class CategoryAddonsResponse implements Serializable {

    private String categoryId;
    private List<AddonGroup> addonGroups;

    public String getCategoryId() {
        return categoryId;
    }

    public List<AddonGroup> getAddonGroups() {
        return addonGroups != null ? addonGroups : new ArrayList<>();
    }
}
