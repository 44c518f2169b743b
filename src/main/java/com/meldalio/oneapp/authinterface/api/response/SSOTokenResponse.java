package com.meldalio.oneapp.authinterface.api.response;

/**
 * The backend's answer to a single sign-on (POST sso): the sign-on token.
 */
public class SSOTokenResponse {

    private String ssoToken;

    public String getSsoToken() {
        return ssoToken;
    }
}
