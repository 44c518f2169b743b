package app.core;

/**
 * The keys of the offer categories: one-time and recurring offers.
 */
public enum OfferCategoryKey {
    onetime, recurring
}
