package com.meldalio.oneapp.menuinterface.cms;

/**
 * The menu module's CMS settings.
 */
public interface IMenuSettings {
}
