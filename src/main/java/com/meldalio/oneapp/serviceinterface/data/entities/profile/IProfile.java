package com.meldalio.oneapp.serviceinterface.data.entities.profile;

/**
 * The signed-in customer's profile.
 */
public interface IProfile {

    String getId();

    String getUserName();

    String getEmail();

    String getGivenName();

    String getFamilyName();

    String getMobilePhoneNumber();

    /** The assets of the profile that the customer can manage; null unless the profile lists them. */
    default java.util.List<IManageableAsset> getIManageableAssets() {
        return null;
    }
}
