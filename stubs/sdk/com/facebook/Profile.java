// Stand-in for the Facebook SDK (sign-in service, not rebuilt): the signed-in Facebook profile; there is
// none unless a caller sets one (setCurrentProfile, as the SDK's own login does).
package com.facebook;

import android.net.Uri;

public final class Profile {

    private static Profile current;

    private final String id;
    private final String firstName;
    private final String middleName;
    private final String lastName;
    private final String name;
    private final Uri linkUri;

    public Profile(String id, String firstName, String middleName, String lastName, String name, Uri linkUri) {
        this.id = id;
        this.firstName = firstName;
        this.middleName = middleName;
        this.lastName = lastName;
        this.name = name;
        this.linkUri = linkUri;
    }

    public static Profile getCurrentProfile() {
        return current;
    }

    public static void setCurrentProfile(Profile profile) {
        current = profile;
    }

    public String getId() {
        return id;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getName() {
        return name;
    }

    public Uri getLinkUri() {
        return linkUri;
    }

    /** The address of the profile picture; here on this machine's loopback, never fetched from outside. */
    public Uri getProfilePictureUri(int width, int height) {
        return Uri.parse("http://127.0.0.1/" + id + "/picture?width=" + width + "&height=" + height);
    }
}
