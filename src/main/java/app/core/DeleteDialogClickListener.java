/*
 * Forwards a tap on the delete dialog's confirming button to the static
 * CreateTimeRuleActivity.onDeleteConfirmed, with the activity captured when the listener was
 * built; the tapped view plays no part.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.homegateway.components.timerules.createtimerule.CreateTimeRuleActivity;

/** The confirming button of the time rule screen's delete dialog. */
public final class DeleteDialogClickListener implements View.OnClickListener {

    private final CreateTimeRuleActivity activity;

    public DeleteDialogClickListener(CreateTimeRuleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        CreateTimeRuleActivity.onDeleteConfirmed(activity);
    }
}
