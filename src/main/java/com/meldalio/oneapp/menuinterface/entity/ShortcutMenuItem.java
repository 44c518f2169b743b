package com.meldalio.oneapp.menuinterface.entity;

/**
 * A shortcut of the menu to a screen of the app.
 */
public class ShortcutMenuItem {
}
