package com.meldalio.oneapp.menuinterface.cms;

import com.meldalio.oneapp.menuinterface.entity.AppMenuItem;

import io.reactivex.Observable;

/**
 * Selects a screen of the main menu: the home screen opens the item last changed to. An
 * alternative item opens outside the tabs (e.g. the loyalty screen).
 */
public interface IMenuEventEmitter {

    void changeMenuItem(AppMenuItem item);

    void emitAlternativeMenuItem(AppMenuItem item);

    /** The items changed to, the last one first on subscription. */
    Observable<AppMenuItem> getMenuItemStream();

    /** The alternative items emitted, the last one first on subscription. */
    Observable<AppMenuItem> getAlternativeMenuItemStream();
}
