// Stand-in for the Facebook SDK (sign-in service, not rebuilt): the signed-in Facebook profile; there is none.
package com.facebook;

public final class Profile {
    private Profile() {
    }

    /** No one is signed in to Facebook on this device. */
    public static Profile getCurrentProfile() {
        return null;
    }
}
