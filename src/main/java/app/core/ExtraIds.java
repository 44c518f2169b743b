package app.core;

/**
 * Resource ids of the services list's rows (the list framework's other version): the rows'
 * layouts and the dimensions of their dividers.
 */
public final class ExtraIds {

    private ExtraIds() {
    }

    /** The rows' layouts (a row's view type). */
    public static final class AnalyticsScreen {
        public static final int MANAGEABLE_ASSET_ITEM = R.layout.services_asset_item;
        public static final int EMPTY_ITEM = R.layout.services_list_footer;
        public static final int BUNDLE_ITEM = R.layout.services_bundle_item;
    }

    public static final class DimenIds {
        public static final int ASSET_ITEM = R.dimen.services_asset_divider;
        public static final int ITEM_DEFAULT = R.dimen.services_item_default;
    }
}
