package app.core;

/**
 * The key that finds an offer or a manageable asset of the profile.
 */
public class OfferKey {
}
