/*
 * Unchecked error signalling that the home network scan is disabled in the configuration.
 */
package de.meldalio.android.seamlessconnectivity;

public final class HomeNetworkCollectorException extends RuntimeException
{
    public HomeNetworkCollectorException()
    {
        super("The Home network scan is disabled in the config");
    }
}
