/*
 * Turns an error into a message for the view and does nothing else: a RetrofitException whose
 * error has a non-empty message yields that message, one whose error lacks a message yields an
 * empty string, and any other throwable, or a RetrofitException without error, yields null.
 */
package app.core;

import com.meldalio.oneapp.core.api.exception.RetrofitException;

public final class PlansUpgradeErrorPresenter
        extends BasePresenter<MagentaUpgradeContracts.UpgradeContractView, MvpRouter, BaseInteractor>
        implements MagentaUpgradeContracts.UpgradeContractPresenter {

    public PlansUpgradeErrorPresenter (MagentaUpgradeContracts.UpgradeContractView view) {
        super(view);
    }

    @Override
    public String getErrorMessage (Throwable throwable) {
        if ((throwable instanceof RetrofitException) && (((RetrofitException) throwable).error != null)) {
            return (((RetrofitException) throwable).error.getMessage() == null
                    || ((RetrofitException) throwable).error.getMessage().isEmpty()) ? ""
                    : ((RetrofitException) throwable).error.getMessage();
        } else {
            return null;
        }
    }
}
