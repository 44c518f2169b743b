/*
 * Credentials for one network SSID: a username, a password, a key, and a password state that
 * callers can read and change.
 */
package com.meldalio.oneapp.serviceinterface.data.entities.profile.SC;

public interface ISCCredentials {
    String EMPTY_OBJECT = "empty_object";
    String getKey();
    String getSSID();
    String getUsername();
    String getPassword();
    ISeamlessConnectivity.PasswordState getState();
    void setState(ISeamlessConnectivity.PasswordState pPasswordState);
}
