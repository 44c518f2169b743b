/*
 * Holds an enable flag and an insertion-ordered map of shortcut options to booleans, each field
 * keyed by its annotation, with getters returning them as stored.
 */
package com.meldalio.oneapp.menuinterface.cms;

import java.util.LinkedHashMap;

import o.nw;

public class ShortcutMenu {

    @nw(ˏ = "enable")
    boolean enable;

    @nw(ˏ = "shortcutOptions")
    protected LinkedHashMap<IMenuSettings.ShortcutOption,Boolean> shortcutOptions;

    public boolean isEnable() {
        return enable;
    }

    public LinkedHashMap<IMenuSettings.ShortcutOption,Boolean> getShortcutOptions(){
        return shortcutOptions;
    }

}
