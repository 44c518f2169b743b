package app.core;

/** The analytics names of an offer group's charge: once or recurring. */
public enum ChargeType {
    onetime,
    recurring
}
