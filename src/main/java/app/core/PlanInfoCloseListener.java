package app.core;

import com.meldalio.oneapp.service.components.manageservice.ManageServiceActivity;

/** The plan information's "extend contract" button: closes the sheet; the contract extension is not in the build. */
public final class PlanInfoCloseListener implements android.view.View.OnClickListener {

    private final ManageServiceActivity activity;

    public PlanInfoCloseListener(ManageServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View view) {
        activity.dismissBottomSheet();
    }
}
