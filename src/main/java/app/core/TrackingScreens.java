package app.core;

/**
 * An entry of the slide menu: the screen it stands for (its icon, its name and its analytics key)
 * and, for the entries that the CMS adds, the CMS's item. The screens are also the names under
 * which screens report themselves to analytics.
 */
public final class TrackingScreens {

    public final LoyaltyScreen type;

    /** The CMS's item of an additional entry; null for the others. */
    public final AdditionalItem additionalItem;

    public TrackingScreens(LoyaltyScreen type) {
        this(type, null);
    }

    public TrackingScreens(LoyaltyScreen type, AdditionalItem additionalItem) {
        this.type = type;
        this.additionalItem = additionalItem;
    }

    /** The screens of the slide menu. */
    public enum LoyaltyScreen {
        OVERVIEW(R.drawable.home_icon, R.string.menu_overview, "overview"),
        BILLS(R.drawable.bills_icon, R.string.menu_bills, "bills"),
        HOME_GATEWAY(R.drawable.settings_icon, R.string.menu_home_gateway, "home_gateway"),
        SEAMLESS_CONNECTIVITY(R.drawable.settings_icon, R.string.menu_seamless_connectivity, "seamless_connectivity"),
        LOYALTY(R.drawable.menu_icon, R.string.menu_loyalty, "loyalty"),
        DIGITAL_BANKING(R.drawable.menu_icon, R.string.menu_digital_banking, "digital_banking"),
        LEGAL_INFORMATION(R.drawable.settings_icon, R.string.menu_legal_information, "legal_information"),
        ADDITIONAL_MENU_ITEM_1(0, 0, "additional_menu_item_1"),
        ADDITIONAL_MENU_ITEM_2(0, 0, "additional_menu_item_2"),
        DELIMITER(0, 0, "delimiter");

        private final int icon;
        private final int longName;
        private final String analyticsKey;

        LoyaltyScreen(int icon, int longName, String analyticsKey) {
            this.icon = icon;
            this.longName = longName;
            this.analyticsKey = analyticsKey;
        }

        public int getIcon() {
            return icon;
        }

        public int getLongName() {
            return longName;
        }

        public String getAnalyticsKey() {
            return analyticsKey;
        }
    }

    /** Screens that report themselves to analytics under their own name. */
    public enum Screen {
        SETTINGS
    }

    /** An entry that the CMS's menu settings add: its title, its icon's URL and the link it opens. */
    public static final class AdditionalItem {
        private String title;
        private String icon;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getIcon() {
            return icon;
        }

        public String getUrl() {
            return url;
        }
    }
}
