package de.meldalio.android.connectivitymanagement.models;

import de.meldalio.collect.models.records.kpi.ConnectionPreference;

import java.util.Objects;

/**
 * Contains the configuration of a managed network.
 */
public class ManagedNetwork {

    private final String ssid;
    private boolean autoLogin;
    private ConnectionPreference connectionPreference;
    private String wpa2Passphrase;

    /**
     * The constructor for a network to be managed by the CM app
     *
     * @param ssid ssid of managed network
     * @param connectionPreference preference which defines if network connects only on abc rules behaviour or gives wifi capacity the highest priority.
     */
    public ManagedNetwork(final String ssid, final ConnectionPreference connectionPreference) {
        // The public constructor always enables auto-login; the WPA2 passphrase starts as null
        // until setWpa2Passphrase is called.
        this(ssid, true, connectionPreference);
    }

    private ManagedNetwork(final String ssid, final boolean autoLogin, final ConnectionPreference connectionPreference) {
        this.ssid = ssid;
        this.autoLogin = autoLogin;
        this.connectionPreference = connectionPreference;
    }


    public String getSsid() {
        return this.ssid;
    }

    public boolean isAutoLogin() {
        return this.autoLogin;
    }

    public void setAutoLogin(final boolean autoLogin) {
        this.autoLogin = autoLogin;
    }

    public ConnectionPreference getConnectionPreference() {
        return this.connectionPreference;
    }

    public void setConnectionPreference(final ConnectionPreference connectionPreference) {
        this.connectionPreference = connectionPreference;
    }

    public String getWpa2Passphrase() {
        return this.wpa2Passphrase;
    }

    /**
     * Set the wpa2 passphrase for login
     *
     * @param wpa2Passphrase wpa2passphrase
     * @return managed network
     */
    public ManagedNetwork setWpa2Passphrase(final String wpa2Passphrase) {
        // Returns this so the passphrase can be set while building the network, e.g. new
        // ManagedNetwork(...).setWpa2Passphrase(...).
        this.wpa2Passphrase = wpa2Passphrase;
        return this;
    }

    /**
     * remove the wpa2passphrase
     *
     * @return managed network
     */
    public ManagedNetwork removeWpa2Passphrase() {
        this.wpa2Passphrase = null;
        return this;
    }

    /**
     * Check if 2 ManagedNetworks are equal.
     *
     * @param o The other ManagedNetwork for comparison
     * @return true if equals
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final ManagedNetwork that = (ManagedNetwork) o;
        // Equality uses only the SSID, compared exactly with String.equals. Auto-login, preference
        // and passphrase are ignored, so two entries for the same SSID with different settings
        // count as equal.
        return this.getSsid().equals(that.getSsid());
    }

    @Override
    public int hashCode() {
        // Must stay consistent with equals, so it hashes the SSID alone.
        return Objects.hash(getSsid());
    }
}
