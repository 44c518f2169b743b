package com.meldalio.oneapp.service.data.entities.profile;

import com.meldalio.oneapp.serviceinterface.data.entities.profile.IRelatedAccount;

/**
 * An account related to a manageable asset (e.g. its billing account), as the profile lists it.
 */
public class RelatedAccount implements IRelatedAccount {

    private String id;
    private String accountType;

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getAccountType() {
        return accountType;
    }
}
