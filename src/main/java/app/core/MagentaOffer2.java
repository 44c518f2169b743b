package app.core;

/** The answer of BannerApi's offer-upgrade call that returns it (the offer-upgrade flow fills its members). */
public class MagentaOffer2 implements java.io.Serializable {
}
