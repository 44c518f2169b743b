package app.core;

/**
 * The seamless connectivity state that the feature's screens and widgets record and that its
 * analytics send (one object for the app, see SeamlessConnectivityModule).
 */
public class SeamlessConnectivityData {
    public boolean isToggledOn;
    public boolean isEligible;
    public String signalStrength;
    public String serviceStatus;
    public String networkType;
    public String statusText;
    public String buttonText;
    public String notWorkingReason;
    public String notWorkingCtaLabel;
    public String amountDataSavedTotal;
    public String unitDataSavedTotal;
    public String amountDataSavedCurrentMonth;
    public String unitDataSavedCurrentMonth;
    public String amountTimeSavedTotal;
    public String unitTimeSavedTotal;
    public String amountTimeSavedCurrentMonth;
    public String unitTimeSavedCurrentMonth;
    public String usedVolume;
    public String usedUnit;
    public String limitVolume;
    public String limitUnit;
    public String remainingVolume;
    public String remainingUnit;
    public String overageVolume;
    public String overageUnit;
}
