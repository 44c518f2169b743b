package com.meldalio.oneapp.cms.data.entity.modules.menu;

import com.meldalio.oneapp.menuinterface.cms.IMenuSettings;

/** The menu module of the CMS configuration ("moduleMap" / "menu"). */
public class MenuSettings implements IMenuSettings {
}
