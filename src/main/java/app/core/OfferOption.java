/*
 * Minimal view of an offer option: an id and a display name.
 */
package app.core;

public interface OfferOption {
   String getId();

   String getName();
}
