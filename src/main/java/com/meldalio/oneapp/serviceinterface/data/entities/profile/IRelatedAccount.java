package com.meldalio.oneapp.serviceinterface.data.entities.profile;

import java.io.Serializable;

/**
 * An account related to a manageable asset of the profile (e.g. its billing account), by id and
 * account type ("billingAccount", ...).
 */
public interface IRelatedAccount extends Serializable {

    String getId();

    String getAccountType();
}
