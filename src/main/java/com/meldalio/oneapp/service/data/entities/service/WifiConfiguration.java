/*
 * Mutable holder for ssid, encryptionTypes, encryptionTypeCurrent and passwordEncryptCurrent, all
 * kept as plain strings with a getter and setter each. The no-argument constructor leaves every
 * field null until setters fill them, while the four-argument one sets them all at once.
 * WifiConfigurationRequest wraps an instance as its only field.
 */
package com.meldalio.oneapp.service.data.entities.service;

public class WifiConfiguration {

    private String ssid;
    private String encryptionTypes;
    private String encryptionTypeCurrent;
    private String passwordEncryptCurrent;

    public WifiConfiguration(){
    }

    /**
     * Arguments map one-to-one onto the fields in declaration order, and none is validated.
     */
    public WifiConfiguration(String ssid, String encryptionTypes, String encryptionTypeCurrent, String passwordEncryptCurrent) {
        this.ssid = ssid;
        this.encryptionTypes = encryptionTypes;
        this.encryptionTypeCurrent = encryptionTypeCurrent;
        this.passwordEncryptCurrent = passwordEncryptCurrent;
    }

    public String getSsid() {
        return ssid;
    }
    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getEncryptionTypes() {
        return encryptionTypes;
    }
    public void setEncryptionTypes(String encryptionTypes) {
        this.encryptionTypes = encryptionTypes;
    }

    public String getEncryptionTypeCurrent() {
        return encryptionTypeCurrent;
    }
    public void setEncryptionTypeCurrent(String encryptionTypeCurrent) {
        this.encryptionTypeCurrent = encryptionTypeCurrent;
    }

    public String getPasswordEncryptCurrent() {return passwordEncryptCurrent;}
    public void setPasswordEncryptCurrent(String passwordEncryptCurrent) {this.passwordEncryptCurrent = passwordEncryptCurrent;}
}
