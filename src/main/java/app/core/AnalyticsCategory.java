package app.core;

/**
 * The service categories analytics reports (the name is the reported value).
 */
public enum AnalyticsCategory {
    b2bFixed,
    b2bICT,
    b2bMobile,
    bundle,
    fixedInternet,
    fixedPhone,
    fixedTV,
    fixedVoice,
    identifier,
    mobileHybrid,
    mobileInternet,
    mobilePhone,
    mobilePostpaid,
    mobilePrepaid,
    router,
    router4g,
    smartwatch,
    subscriptionService,
    unknown
}
