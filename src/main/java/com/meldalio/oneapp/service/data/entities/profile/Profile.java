package com.meldalio.oneapp.service.data.entities.profile;

import com.meldalio.oneapp.serviceinterface.data.entities.profile.IProfile;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in customer's profile (ManageServicesApi.getProfiles): the person and the assets
 * (services) and bundles that the profile may manage.
 */
public class Profile implements IProfile, Serializable {

    private String id;
    private String userName;
    private String email;
    private String givenName;
    private String familyName;
    private String mobilePhoneNumber;
    private String status;
    private List<ManageableAsset> manageableAssets;
    private List<Bundle> bundles;
    private List<Company> companies;
    /** The new password (encrypted) of a password change; no read carries it. */
    private String password;

    public void setPassword(String password) {
        this.password = password;
    }

    public String getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getEmail() {
        return email;
    }

    public String getGivenName() {
        return givenName;
    }

    public String getFamilyName() {
        return familyName;
    }

    public String getMobilePhoneNumber() {
        return mobilePhoneNumber;
    }

    public String getStatus() {
        return status;
    }

    /** Never null: a profile without assets has an empty list. */
    public List<ManageableAsset> getManageableAssets() {
        return manageableAssets != null ? manageableAssets : new ArrayList<>();
    }

    /** Never null: a profile without bundles has an empty list. */
    public List<Bundle> getBundles() {
        return bundles != null ? bundles : new ArrayList<>();
    }

    /** The companies of a business customer; never null: other profiles have an empty list. */
    public List<Company> getCompanies() {
        return companies != null ? companies : new ArrayList<>();
    }
}
