package com.meldalio.oneapp.serviceinterface.data.entities.profile;

/**
 * An asset of the customer's profile that the customer can manage.
 */
public interface IManageableAsset {
}
