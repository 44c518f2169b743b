package app.core;

/**
 * An entry that a top-up offer list shows: its id and name.
 */
public interface TopUpOfferEntry {
    String getId();

    String getName();
}
