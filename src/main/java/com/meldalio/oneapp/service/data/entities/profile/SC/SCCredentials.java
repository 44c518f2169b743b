/*
 * Holds one set of seamless connectivity credentials (username, password, key) with the SSID they
 * belong to. Only the password state has a setter, so it is the one value the interface lets
 * callers change.
 */
package com.meldalio.oneapp.service.data.entities.profile.SC;

import com.meldalio.oneapp.serviceinterface.data.entities.profile.SC.ISCCredentials;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.SC.ISeamlessConnectivity;

import java.io.Serializable;

public class SCCredentials implements ISCCredentials, Serializable{

    String username;
    String password;
    String type;
    String id;
    /**
     * Starts as an empty string rather than null, unlike the other fields.
     */
    String key = "";
    String dateCreated;
    String ssid;
    ISeamlessConnectivity.PasswordState state;

    @Override
    public String getUsername() {
        return username;
    }

    @Override
    public String getPassword() {
        return password;
    }

    @Override
    public String getSSID() {
        return ssid;
    }

    @Override
    public ISeamlessConnectivity.PasswordState getState() {
        return state;
    }

    @Override
    public void setState(ISeamlessConnectivity.PasswordState state) {
        this.state = state;
    }

    @Override
    public String getKey() {
        return key;
    }
}
