package app.core;

import com.meldalio.oneapp.service.components.manageservice.ManageServiceActivity;

/** The plan information's "see offers" button: the tariff change (or the pending one). */
public final class PlanInfoChangeListener implements android.view.View.OnClickListener {

    private final ManageServiceActivity activity;

    public PlanInfoChangeListener(ManageServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View view) {
        activity.dismissBottomSheet();
        ManageServiceActivity.onTariffChangeClicked(activity);
    }
}
