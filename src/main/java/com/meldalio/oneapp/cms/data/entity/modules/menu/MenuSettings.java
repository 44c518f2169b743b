/*
 * Holds the extra menu items listed in the CMS menu module.
 */
package com.meldalio.oneapp.cms.data.entity.modules.menu;

import com.meldalio.oneapp.menuinterface.cms.IMenuSettings;

import java.util.List;

import app.core.TrackingScreens;

/** The menu module of the CMS configuration ("moduleMap" / "menu"). */
public class MenuSettings implements IMenuSettings {

    private List<TrackingScreens.AdditionalItem> additionalMenuItems;

    @Override
    public List<TrackingScreens.AdditionalItem> getAdditionalMenuItems() {
        // Returns the stored list itself, not a copy, or null when none is configured; changes
        // made through it alter the stored settings.
        return additionalMenuItems;
    }
}
