package com.meldalio.oneapp.menuinterface.cms;

import java.util.List;

import app.core.TrackingScreens;

/**
 * The menu module's CMS settings.
 */
public interface IMenuSettings {

    /** The entries that the CMS adds to the slide menu (the first two are shown); null when none. */
    List<TrackingScreens.AdditionalItem> getAdditionalMenuItems();
}
