package com.meldalio.oneapp.core.data.entity;

/**
 * A company the signed-in customer belongs to (business customers).
 */
public interface ICompany {

    /** The roles a party can have towards a company. */
    enum Role {
        /** The company's key account manager. */
        KAM
    }

    String getId();

    String getName();
}
