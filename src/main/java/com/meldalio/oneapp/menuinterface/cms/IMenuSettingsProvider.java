/*
 * Hands out the menu module's CMS settings, including extra entries.
 */
package com.meldalio.oneapp.menuinterface.cms;

public interface IMenuSettingsProvider {

    IMenuSettings getMenuSettings();
}
