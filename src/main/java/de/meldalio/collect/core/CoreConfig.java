/*
 * Defines string constants that name application, consent, roaming and SDK settings; the private
 * constructor prevents instances.
 */
package de.meldalio.collect.core;

public final class CoreConfig {

    /**
     * Each value comes from a toString call, so these fields are not compile-time constants and
     * other classes read them at run time rather than inlining the literal.
     */
    public static final String APP_INSTALLATION_ID = "appInstallationID".toString();
    public static final String APP_NAME = "appName".toString();
    public static final String APP_VERSION = "appVersion".toString();
    public static final String APP_REALM = "realm".toString();

    public static final String CONSENT_VERSION = "consentVersion".toString();

    public static final String ROAMING_WHITELIST = "roamingWhitelist".toString();
    public static final String ROAMING_STATE = "roamingState".toString();

    public static final String SDK_NAME = "sdkName".toString();
    public static final String SDK_VERSION = "sdkVersion".toString();

    private CoreConfig() {
    }
}
