/*
 * Marker interface that adds no members to InputContracts.InputPresenter; implementers take on its
 * contract alone.
 */
package app.core;

public interface ContinueActionCallback extends InputContracts.InputPresenter {
}
