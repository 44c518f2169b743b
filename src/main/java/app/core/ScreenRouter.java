/*
 * Marker router type that adds no methods to MvpRouter.
 */
package app.core;

public interface ScreenRouter extends MvpRouter {
}
