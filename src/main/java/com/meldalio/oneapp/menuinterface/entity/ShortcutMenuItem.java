package com.meldalio.oneapp.menuinterface.entity;

/**
 * A shortcut of the menu to a screen of the app (an app shortcut of the launcher): the home
 * screen gets it as JSON in the intent extra "AppShortcut".
 */
public class ShortcutMenuItem {

    private MenuItem menuItem;

    public ShortcutMenuItem() {
    }

    public ShortcutMenuItem(String id, String deeplinkUrl) {
        this.menuItem = new MenuItem(id, deeplinkUrl);
    }

    public MenuItem getMenuItem() {
        return menuItem;
    }

    /** The shortcut's id (as the launcher knows it) and the deep link it opens. */
    public static class MenuItem {

        private String id;
        private String deeplinkUrl;

        public MenuItem(String id, String deeplinkUrl) {
            this.id = id;
            this.deeplinkUrl = deeplinkUrl;
        }

        public String getId() {
            return id;
        }

        public String getDeeplinkUrl() {
            return deeplinkUrl;
        }
    }
}
