package com.meldalio.oneapp.serviceinterface.data.entities.profile;

/**
 * An asset of the customer's profile that the customer can manage.
 */
public interface IManageableAsset {

    /** The accounts related to the asset (its billing account among them). */
    java.util.List<IRelatedAccount> getRelatedAccounts();
}
