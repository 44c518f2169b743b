/*
 * Empty marker interface. MagentaOffersPresenterImpl casts its view to it when it registers widget
 * banner listeners.
 */
package app.core;

public interface MagentaOffersViewMarker {
}
