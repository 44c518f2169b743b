/*
 * View and router interfaces for the rename screen; neither adds members.
 */
package app.core;

public final class RenameContract {

    public interface RenameView extends MvpContract.ContractView<RenamePresenter> {

    }

    public interface RenameRouter extends MvpRouter {

    }
}
