package com.meldalio.oneapp.serviceinterface.data.entities.profile;

/**
 * An asset of the customer's profile that the customer can manage.
 */
public interface IManageableAsset {

    /** The accounts related to the asset (its billing account among them). */
    java.util.List<IRelatedAccount> getRelatedAccounts();

    /** The asset's place among the profile's assets (the primary one first). */
    enum Priority {
        PRIMARY, SECONDARY
    }

    String getId();

    String getName();

    app.core.ProductCategory getCategory();

    /** The asset's priority; null unless the asset knows it. */
    default Priority getPriority() {
        return null;
    }

    /** The user's role on the asset. */
    app.core.ServicePrivilege getPrivilege();
}
