/*
 * Marker contract: an input presenter with no members of its own.
 */
package app.core;

public interface DashboardDisplayContract extends InputContracts.InputPresenter {
}
