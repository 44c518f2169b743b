/*
 * Routes a tap on the delete button to the static CreateTimeRuleActivity.onDeleteRuleClicked for
 * the activity held since construction; the view that was tapped is not used.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.homegateway.components.timerules.createtimerule.CreateTimeRuleActivity;

/** The time rule screen's delete button. */
public final class DeleteRuleClickListener implements View.OnClickListener {

    private final CreateTimeRuleActivity activity;

    public DeleteRuleClickListener(CreateTimeRuleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        CreateTimeRuleActivity.onDeleteRuleClicked(activity);
    }
}
