package app.core;

/** A body of BannerApi's offer-upgrade calls that send the upgrade (the order or the lead). */
public abstract class UpgradeBase {
}
