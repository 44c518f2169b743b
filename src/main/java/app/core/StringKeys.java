package app.core;

/**
 * Strings of the pending tariff confirmation, the notification tabs' titles and the confirmation
 * of a notification's action, by the names their presenters read them under.
 */
public final class StringKeys {

    public static final int pendingTitle = R.string.tariff_confirm_pending__title;
    public static final int pendingSubtitle = R.string.tariff_confirm_pending__subtitle;
    public static final int pendingAction = R.string.tariff_confirm_pending__plans;

    private StringKeys() {
    }

    public static final class NotificationTabs {
        public static final int TITLE = R.string.notification_tabs__title;
        public static final int EMPTY_TITLE = R.string.notification_tabs__empty_title;
    }

    public static final class ConfirmAction {
        public static final int TITLE = R.string.notification_inbox__confirm_title;
        public static final int ALERT = R.string.notification_inbox__confirm_alert;
        public static final int NEGATIVE = R.string.notification_inbox__confirm_negative;
    }
}
