package app.core;

/**
 * An entry that a top-up offer list shows: its id and name.
 */
public interface OfferItem2 {
    String getId();

    String getName();
}
