/*
 * Presenter type for the offer summary screen that adds nothing to the input presenter contract.
 */
package app.core;

public interface OfferSummaryContract extends InputContracts.InputPresenter {
}
