package app.core;

import com.meldalio.oneapp.core.widgets.amountinfoview.AmountInfoView;
import com.meldalio.oneapp.service.components.manageservice.ManageServiceActivity;

/** The loyalty balance's info: the balance row has no divider to follow it. */
public enum JuvoBalanceInfoListener implements AmountInfoView.SubModuleVisibilityListener {
    INSTANCE;

    @Override
    public void onSubModuleVisibilityChanged(boolean visible) {
        ManageServiceActivity.doNothing();
    }
}
