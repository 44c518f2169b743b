/*
 * Relays AmountInfoView sub-module visibility changes to the ManageServiceActivity it was built
 * with, calling a static activity method on every change.
 */
package app.core;

import com.meldalio.oneapp.core.widgets.amountinfoview.AmountInfoView;
import com.meldalio.oneapp.service.components.manageservice.ManageServiceActivity;

public final class AmountInfoListener implements AmountInfoView.SubModuleVisibilityListener {

    private final ManageServiceActivity activity;

    public AmountInfoListener(ManageServiceActivity manageServiceActivity) {
        activity = manageServiceActivity;
    }

    @Override
    public void onSubModuleVisibilityChanged(boolean spendingSubModuleVisible) {
        // The flag is passed on unchanged, whether true or false.
        ManageServiceActivity.setMonthlyFeeDividerVisible(activity, spendingSubModuleVisible);
    }

}
