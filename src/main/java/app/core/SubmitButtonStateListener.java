/*
 * Passes the card's submit-enabled changes to the view's setSubmitEnabled; the Boolean is unboxed,
 * so a null value throws NullPointerException.
 */
package app.core;

import com.meldalio.oneapp.serviceinterface.data.entities.service.IPlansUpgradeCard;

final class SubmitButtonStateListener implements IPlansUpgradeCard.OnSubmitBtnEnabledStateChangeListener {

    private final PlansUpgradeContracts.PlansUpgradeView view;

    public SubmitButtonStateListener (PlansUpgradeContracts.PlansUpgradeView view) {this.view = view;}

    @Override
    public final void onEnabledStateChange (Boolean enabled) {
        view.setSubmitEnabled(enabled);
    }
}
