package app.core;

/** The answer of BannerApi's offer-upgrade call that returns it (the offer-upgrade flow fills its members). */
public class MagentaUpgradeRequestResponse implements java.io.Serializable {
}
