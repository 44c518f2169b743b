package com.meldalio.oneapp.authinterface.cms;

/**
 * The login methods of the sign-in settings: what the login and recovery screens offer.
 */
public interface ILoginMethods {

    /** Whether the password recovery offers the "forgot username" button. */
    boolean isForgottenUsernameButtonEnabled();
}
