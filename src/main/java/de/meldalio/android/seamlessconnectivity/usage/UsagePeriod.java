package de.meldalio.android.seamlessconnectivity.usage;

/**
 * The period usage statistics are asked for.
 */
public enum UsagePeriod {
    TODAY,
    CURRENT_MONTH,
    ALL
}
