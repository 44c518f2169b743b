/*
 * Login request holding a version, a user name and a password, which toString turns into a
 * form-style string of key=value pairs joined by '&'.
 */
package com.meldalio.oneapp.inflight.data.entity;

import android.net.Uri;

import com.google.gson.annotations.SerializedName;
import lombok.Getter;
import lombok.Setter;

public class WisprLoginRequest {

    @Getter
    @Setter
    @SerializedName("WISPrVersion")
    private String wisprVersion;

    @Getter
    @Setter
    @SerializedName("UserName")
    private String username;

    @Getter
    @Setter
    @SerializedName("Password")
    private String password;

    public WisprLoginRequest(String wisprVersion, String username, String password) {
        this.wisprVersion = wisprVersion;
        this.username = username;
        this.password = password;
    }

    public String encode(String encodable) {
        // Percent-encodes the value but leaves '/' as it is.
        return Uri.encode(encodable, "/");
    }

    @Override
    public String toString() {
        // Only the user name and password go through encode; the version is added as it is. For
        // example, the user "a b/c" becomes UserName=a%20b/c, and an '&' in the password is sent
        // as %26, so it cannot split the fields.
        return "WISPrVersion=" + this.wisprVersion +
                "&UserName=" + encode(this.username) +
                "&Password=" + encode(this.password);
    }

}
