/*
 * Gathers generated R ids under fixed names so core screens and other modules read them from one
 * holder: animation attributes, view ids, a layout and the error screens' strings. Each nested
 * class holds one resource kind, and each constant only aliases an R field, so a renamed resource
 * has to be renamed here too.
 */
package app.core;

/**
 * Resource ids of the core screens (error screens, not-implemented screen, toolbar) and of a few
 * views and attributes other screens share, one nested class per kind.
 */
public final class CoreScreenResourceIds {

    /**
     * Private constructor; the class only holds nested constant groups.
     */
    private CoreScreenResourceIds() {
    }

    /**
     * Attribute ids for the enter, exit, pop-enter and pop-exit animations.
     */
    public static final class AttrIds {
        public static final int enterAnim = R.attr.enterAnim;
        public static final int exitAnim = R.attr.exitAnim;
        public static final int popEnterAnim = R.attr.popEnterAnim;
        public static final int popExitAnim = R.attr.popExitAnim;
    }

    /**
     * Aliases the same R.id.toolbar_title as CoreResourceIds.ViewIds.toolbar_title, so both names
     * refer to one view id.
     */
    public static final class CoreViewIds {
        public static final int toolbar_title = R.id.toolbar_title;
    }

    /**
     * Plain R.id aliases in two naming styles; upper-case and lower-case names are used the same
     * way.
     */
    public static final class IdIds {
        public static final int BACK_BUTTON = R.id.back_button;
        public static final int COMPONENT_NAME = R.id.component_name;
        public static final int IN_FLIGHT_LANDING = R.id.in_flight_landing;
        public static final int card_btn = R.id.card_btn;
        public static final int help_container = R.id.help_container;
        public static final int img_card_btn = R.id.img_card_btn;
        public static final int loader = R.id.loader;
        public static final int toolbar = R.id.toolbar;
    }

    /**
     * Id of the barcode view.
     */
    public static final class Ids {
        public static final int BARCODE_VIEW = R.id.barcode_view;
    }

    /**
     * Layout of the not-implemented placeholder screen.
     */
    public static final class LayoutIds {
        public static final int NOT_IMPLEMENTED = R.layout.activity_not_implemented;
    }

    /**
     * The texts of the generic error screens, looked up through LanguageService.
     */
    public static final class StringIds {
        /**
         * Each error variant (defaults, major, minor, no internet, soft) has title, subtitle,
         * message and button strings; only defaults, minor and soft also have a back-button
         * string.
         */
        public static final int DEFAULTS_BACK_BUTTON = R.string.core__error_defaults__back_button;
        public static final int DEFAULTS_BUTTON = R.string.core__error_defaults__button;
        public static final int DEFAULTS_MESSAGE = R.string.core__error_defaults__message;
        public static final int DEFAULTS_SUBTITLE = R.string.core__error_defaults__subtitle;
        public static final int DEFAULTS_TITLE = R.string.core__error_defaults__title;
        public static final int MAJOR_BUTTON = R.string.core__error_major__button;
        public static final int MAJOR_MESSAGE = R.string.core__error_major__message;
        public static final int MAJOR_SUBTITLE = R.string.core__error_major__subtitle;
        public static final int MAJOR_TITLE = R.string.core__error_major__title;
        public static final int MINOR_BACK_BUTTON = R.string.core__error_minor__back_button;
        public static final int MINOR_BUTTON = R.string.core__error_minor__button;
        public static final int MINOR_MESSAGE = R.string.core__error_minor__message;
        public static final int MINOR_SUBTITLE = R.string.core__error_minor__subtitle;
        public static final int MINOR_TITLE = R.string.core__error_minor__title;
        public static final int NO_INTERNET_BUTTON = R.string.core__error_no_internet__button;
        public static final int NO_INTERNET_MESSAGE = R.string.core__error_no_internet__message;
        public static final int NO_INTERNET_SUBTITLE = R.string.core__error_no_internet__subtitle;
        public static final int NO_INTERNET_TITLE = R.string.core__error_no_internet__title;
        public static final int SOFT_BACK_BUTTON = R.string.core__error_soft__back_button;
        public static final int SOFT_BUTTON = R.string.core__error_soft__button;
        public static final int SOFT_MESSAGE = R.string.core__error_soft__message;
        public static final int SOFT_SUBTITLE = R.string.core__error_soft__subtitle;
        public static final int SOFT_TITLE = R.string.core__error_soft__title;
    }
}
