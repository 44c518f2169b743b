package com.meldalio.oneapp.menuinterface.entity;

import java.io.Serializable;

/**
 * An entry of the app's main menu (the home screen's tabs and the slide menu), as the menu event
 * emitter passes it to select a screen.
 */
public class AppMenuItem implements Serializable {

    public enum MenuItem {
        OVERVIEW,
        BILLS,
        TOPUP,
        SERVICES,
        LOYALTY,
        HELP,
        SETTINGS,
        MORE
    }

    private final MenuItem menuItem;

    public AppMenuItem(MenuItem menuItem) {
        this.menuItem = menuItem;
    }

    public MenuItem getMenuItem() {
        return menuItem;
    }
}
