/*
 * Groups an empty view and presenter contract pair; PlansUpgradeErrorPresenter is bound to these.
 */
package app.core;

public final class MagentaUpgradeContracts {

    public interface UpgradeContractView extends MvpView<UpgradeContractPresenter> {
        // Empty Interface
    }

    public interface UpgradeContractPresenter extends MvpPresenter {
        // Empty Interface
    }
}
