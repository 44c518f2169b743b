/*
 * Gathers the Android resource ids used by the router's host-list screens under fixed names,
 * grouped by resource kind in nested objects. Each value is an int copied from R when its nested
 * object is first used. @JvmField makes each one a plain static field, so Java code reads, for
 * example, HomeGatewayResources.StringIds.WIFI with no INSTANCE or getter.
 */
package app.core

/** The resources of the home router's cloud screens, by the names those screens use. */
object HomeGatewayResources {

    /**
     * Holds the layouts for the whole screen, a host row, a checkable host row and the
     * connected-section header.
     */
    object LayoutIds {
        @JvmField val ACTIVITY_LAYOUT = R.layout.activity_hgw_hosts
        @JvmField val HOST_ITEM = R.layout.view_hgw_host_item
        @JvmField val CHECKABLE_HEADER = R.layout.view_hgw_host_checkable_item
        @JvmField val CONNECTED_HEADER = R.layout.view_hgw_hosts_section_header
    }

    object DimenIds {
        @JvmField val TOOLBAR_CONTENT_HEIGHT = R.dimen.toolbar_content_height
    }

    object ColorIds {
        /**
         * Reuses the manage-service chip background colour.
         */
        @JvmField val REFRESH_COLOR = R.color.manage_service__chip_background_primary
    }

    object IdIds {
        /**
         * View ids keep the lower-case names of the layout ids, so Java code uses the same name as
         * the XML.
         */
        @JvmField val recycler_view = R.id.recycler_view
        @JvmField val btn_remove = R.id.btn_remove
        @JvmField val btn_try_again = R.id.btn_try_again
        @JvmField val btn_retry = R.id.btn_retry
        @JvmField val recycler_view_refresher = R.id.recycler_view_refresher
        @JvmField val text_last_refreshed = R.id.text_last_refreshed
        @JvmField val footer_old_data_card = R.id.footer_old_data_card
        @JvmField val content_layout = R.id.content_layout
        @JvmField val error_layout = R.id.error_layout
        @JvmField val progress_bar = R.id.progress_bar
        @JvmField val remove_bar = R.id.remove_bar
        @JvmField val divider = R.id.divider
        @JvmField val checkbox = R.id.checkbox
        @JvmField val menuSelect = R.id.menuSelect
        @JvmField val menuCancel = R.id.menuCancel
    }

    object MenuIds {
        @JvmField val HOSTS = R.menu.menu_hgw_hosts
    }

    object StringIds {
        /**
         * Sections 1 to 3 are the connected, disconnected and blocked hosts, in that order.
         */
        @JvmField val SECTION_1_TITLE = R.string.hgw_hosts_section_connected
        @JvmField val SECTION_2_TITLE = R.string.hgw_hosts_section_disconnected
        @JvmField val SECTION_3_TITLE = R.string.hgw_hosts_section_blocked
        @JvmField val SELECT = R.string.hgw_hosts_select
        /**
         * CANCEL uses the app-wide cancel string, not one of the hgw_hosts strings.
         */
        @JvmField val CANCEL = R.string.cancel
        @JvmField val TRY_AGAIN = R.string.hgw_hosts_try_again
        @JvmField val REFRESHING = R.string.hgw_hosts_refreshing
        @JvmField val LAST_REFRESHED = R.string.hgw_hosts_last_refreshed
        @JvmField val PAUSED = R.string.hgw_hosts_paused
        @JvmField val NO_IP = R.string.hgw_hosts_no_ip
        @JvmField val MARKED = R.string.hgw_hosts_marked
        @JvmField val OFFLINE_TITLE = R.string.hgw_hosts_offline
        @JvmField val ERROR_TITLE = R.string.hgw_hosts_error
        @JvmField val RETRY_TITLE = R.string.hgw_hosts_retry_title
        @JvmField val RELOAD_BUTTON = R.string.hgw_hosts_reload
        @JvmField val WIFI = R.string.hgw_hosts_wifi
        @JvmField val ETHERNET = R.string.hgw_hosts_ethernet
        @JvmField val MINUTES_AGO = R.string.hgw_hosts_minutes_ago
    }
}
