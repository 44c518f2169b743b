/*
 * Extends InputContracts.InputPresenter without adding methods; implementers meet only that
 * contract.
 */
package app.core;

public interface ServiceContactListener extends InputContracts.InputPresenter {

}
