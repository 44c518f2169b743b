package app.core;

import com.meldalio.oneapp.seamlessconnectivityinterface.cms.ISeamlessConnectivitySettings;

/**
 * Hands out the Wi-Fi steering (seamless connectivity) settings of the CMS configuration.
 */
public interface ProvidesSeamlessConnectivitySettings {

    ISeamlessConnectivitySettings provideSeamlessConnectivitySettings();
}
