/*
 * Adds no members of its own; implementers get exactly the InputContracts.InputPresenter contract.
 */
package app.core;

public interface CreditCardSuccessContract extends InputContracts.InputPresenter {
}
