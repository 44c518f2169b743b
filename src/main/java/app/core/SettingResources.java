/*
 * Gathers string resource IDs of the setting screens under constant names in the nested StringIds
 * holder, so callers refer to these constants instead of R.string entries.
 */
package app.core;

/**
 * String resources of the setting module's screens (legal documents, web cache setting) and of the
 * service tabs that the setting module names.
 */
public final class SettingResources {

    /**
     * The private constructors here and in StringIds keep both classes from being instantiated;
     * they only carry constants.
     */
    private SettingResources() {
    }

    public static final class StringIds {
        public static final int applicationNameTitle = R.string.settings__legal__application_name;
        public static final int appVersionTitle = R.string.settings__legal__app_version;
        public static final int companyInformationTitle = R.string.settings__legal__company_information;
        public static final int copyrightInformationTitle = R.string.settings__legal__copyright_information;
        /**
         * Label, hint and validation error text of the web cache setting's URL field.
         */
        public static final int urlFieldLabel = R.string.settings__web_cache__url_label;
        public static final int urlFieldHint = R.string.settings__web_cache__url_hint;
        public static final int urlFieldError = R.string.settings__web_cache__url_error;
        public static final int servicesTabTitle = R.string.settings__services__tab_services;
        public static final int ebillTabTitle = R.string.settings__services__tab_ebill;
        public static final int sharedServicesTabTitle = R.string.settings__services__tab_shared_services;

        private StringIds() {
        }
    }
}
