/*
 * Passes each visibility change of the amount info view's sub-module, unchanged, to the service
 * screen's static divider setter, together with the activity given at construction.
 */
package app.core;

import com.meldalio.oneapp.service.components.manageservice.ManageServiceActivity;

/** The actual spending's info: its divider follows the description. */
public final class ActualSpendingInfoListener implements com.meldalio.oneapp.core.widgets.amountinfoview.AmountInfoView.SubModuleVisibilityListener {

    /**
     * The screen that receives every change; final, so one listener always serves the same screen.
     */
    private final ManageServiceActivity activity;

    public ActualSpendingInfoListener(ManageServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubModuleVisibilityChanged(boolean visible) {
        ManageServiceActivity.setActualSpendingDividerVisible(activity, visible);
    }
}
