package app.core;

/**
 * The icons a home network device can be given.
 */
public final class DeviceModel {

    private DeviceModel() {
    }

    /** One icon of the choice (by id), and whether it is the chosen one. */
    public static final class DeviceItem {
        public final int id;
        public boolean selected;

        public DeviceItem(int id) {
            this.id = id;
        }
    }
}
