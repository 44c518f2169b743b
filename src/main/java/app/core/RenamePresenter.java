/*
 * Presenter interface for the rename screen; it adds nothing to ContractPresenter.
 */
package app.core;

public interface RenamePresenter extends MvpContract.ContractPresenter {

}
