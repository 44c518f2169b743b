package app.core;

/**
 * What the overview's router card shows.
 */
public final class HgwCardItems {

    private HgwCardItems() {
    }

    /** The router in use: its name, the devices on line (-1 when not known), the home's internet on or paused. */
    public static final class Item {
        public final String name;
        public final int connectedHosts;
        public boolean internetEnabled;

        public Item(String name, int connectedHosts, boolean internetEnabled) {
            this.name = name;
            this.connectedHosts = connectedHosts;
            this.internetEnabled = internetEnabled;
        }
    }
}
