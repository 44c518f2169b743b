package app.core;

/**
 * The keys of the offer (add-on group) types, as analytics and deep links name them.
 */
public enum OfferTypeKey {
    data, roaming, voice, messages, extra, tv, units, fixdata, speed
}
