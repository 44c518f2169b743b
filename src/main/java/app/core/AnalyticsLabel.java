package app.core;

/**
 * Labels analytics events carry (the name is the reported value).
 */
public enum AnalyticsLabel {
    E_BILL,
    SETTINGS,
    emailOTP,
    imsi,
    smsOTP
}
