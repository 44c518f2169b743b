/*
 * Presenter type for the purchase summary screen; it adds nothing to the input presenter.
 */
package app.core;

public interface PurchaseSummaryListener extends InputContracts.InputPresenter {

}
