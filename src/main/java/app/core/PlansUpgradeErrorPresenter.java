package app.core;

import com.meldalio.oneapp.core.api.exception.RetrofitException;

public final class PlansUpgradeErrorPresenter
        extends BasePresenter<MagentaUpgradeContracts.UpgradeContractView, MvpRouter, BaseInteractor>
        implements MagentaUpgradeContracts.UpgradeContractPresenter {

    /**
     * Built with a view only; no router or interactor is passed.
     */
    public PlansUpgradeErrorPresenter (MagentaUpgradeContracts.UpgradeContractView view) {
        super(view);
    }

    @Override
    public String getErrorMessage (Throwable throwable) {
        // Returns the response's message, or "" when it is null or empty. Returns null for
        // anything other than a RetrofitException with a response.
        if ((throwable instanceof RetrofitException) && (((RetrofitException) throwable).response != null)) {
            return (((RetrofitException) throwable).response.getMessage() == null
                    || ((RetrofitException) throwable).response.getMessage().isEmpty()) ? ""
                    : ((RetrofitException) throwable).response.getMessage();
        } else {
            return null;
        }
    }
}
